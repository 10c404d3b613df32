package unnamed;

/** Presents a toolbar's menu (ToolbarWrapper.menuPresenter); it has no members of its own. */
public class ToolbarMenuPresenter {
}
