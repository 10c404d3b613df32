package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Drives a bottom sheet settling to targetState, a step per animation frame (DispatchRunnable kind 4). */
public class SettleTracker {
    public boolean settlingPosted;
    public final BottomSheetBehavior<?> behavior;
    public final DragHelper dragHelper;
    public final View view;
    public int targetState;
    /** The step posted to settle further (a DispatchRunnable of kind 4 over this tracker). */
    public Runnable settleStep;

    public SettleTracker(BottomSheetBehavior<?> behavior, DragHelper dragHelper, View view) {
        this.behavior = behavior;
        this.dragHelper = dragHelper;
        this.view = view;
    }

    /** Posts the next settle step for the state, unless one is posted already. */
    public void continueSettlingToState(int state) {
        targetState = state;
        if (!settlingPosted && settleStep != null) {
            settlingPosted = true;
            view.postOnAnimation(settleStep);
        }
    }
}
