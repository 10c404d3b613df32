package unnamed;

import android.view.View;
import android.widget.ListView;

/** Scrolls a list while a touch stays near its edge: DispatchRunnable kind 2 moves listView by the ramp of scroller. */
public class ListAutoScroller {
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;
    public final ScrollRamp scroller = new ScrollRamp();
    public final View targetView;
    public final ListView listView;

    public ListAutoScroller(ListView listView) {
        this.targetView = listView;
        this.listView = listView;
    }

    /** True while the list can still scroll in the direction of the ramp's velocity. */
    public boolean shouldAnimate() {
        float velocity = scroller.targetVelocityY;
        return velocity != 0.0f && listView.canScrollList(velocity > 0 ? 1 : -1);
    }
}
