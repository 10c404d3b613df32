package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** A CoordinatorLayout behavior (the public CoordinatorLayout.Behavior) for ViewOffsetBehavior. */
public abstract class CoordinatorBehavior extends CoordinatorLayout.Behavior<View> {
    public CoordinatorBehavior() {
    }
}
