package unnamed;

/** A presenter that shows a selection level (0..1) on its row header holder. */
public interface RowItemPresenter {
    void applyLevel(RowItemHolder holder, float level);
}
