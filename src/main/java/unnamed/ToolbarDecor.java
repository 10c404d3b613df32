package unnamed;

/** Decoration of an action bar drawn by a toolbar (ToolbarWrapper); it has no members of its own. */
public interface ToolbarDecor {
}
