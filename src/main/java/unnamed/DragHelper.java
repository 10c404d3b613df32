package unnamed;

import androidx.customview.widget.ViewDragHelper;

/** A view drag helper (customview's ViewDragHelper); continueSettling moves the settling view one step. */
public class DragHelper {
    public final ViewDragHelper helper;

    public DragHelper(ViewDragHelper helper) {
        this.helper = helper;
    }

    /** True while the view is still settling. */
    public boolean continueSettling() {
        return helper.continueSettling(true);
    }
}
