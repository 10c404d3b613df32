package unnamed;

/** Restores the selected row of a screen (ScreenFragment.controller). */
public interface SelectionController {
    void restoreSelection(int position);
}
