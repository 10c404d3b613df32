package unnamed;

/** The view holder of a row header, as a RowItemPresenter gets it; it has no members of its own. */
public interface RowItemHolder {
}
