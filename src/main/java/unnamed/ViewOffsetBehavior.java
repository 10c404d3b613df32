/*
 * Lays out its child through CoordinatorLayout, then records the child's laid-out top and left in
 * a ViewOffsetHelper and has it apply its offsets again. A top offset kept in pendingOffset is
 * applied once on the next layout and then cleared.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewOffsetBehavior extends CoordinatorBehavior {
    public ViewOffsetHelper offsetHelper;
    public int pendingOffset = 0;

    public ViewOffsetBehavior() {
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int layoutDirection) {
        layoutChild(coordinatorLayout, view, layoutDirection);
        // The helper is created on the first layout and bound to that view; later layouts reuse it
        // for the same view.
        if (this.offsetHelper == null) {
            ViewOffsetHelper helper = new ViewOffsetHelper();
            helper.view = view;
            this.offsetHelper = helper;
        }
        ViewOffsetHelper helper2 = this.offsetHelper;
        View root = helper2.view;
        helper2.layoutTop = root.getTop();
        helper2.layoutLeft = root.getLeft();
        this.offsetHelper.applyOffsets();
        int offset = this.pendingOffset;
        // Applied once, then cleared: a pending 40 sets offsetTop to 40 and resets pending to 0,
        // so the next layout leaves offsetTop alone.
        if (offset != 0) {
            ViewOffsetHelper helper3 = this.offsetHelper;
            if (helper3.offsetTop != offset) {
                helper3.offsetTop = offset;
                helper3.applyOffsets();
            }
            this.pendingOffset = 0;
        }
        return true;
    }

    /**
     * Subclasses may override this to place the child differently; by default the parent lays it
     * out.
     */
    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    public ViewOffsetBehavior(int unused) {
    }
}
