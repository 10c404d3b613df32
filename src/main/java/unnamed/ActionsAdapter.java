package unnamed;

import androidx.leanback.app.GuidedStepSupportFragment;

/** The list of a guided step's actions as shown: tells the step that an item changed. */
public final class ActionsAdapter {
    private final GuidedStepSupportFragment step;

    public ActionsAdapter(GuidedStepSupportFragment step) {
        this.step = step;
    }

    /** Redraws the action at position. */
    public void notifyItemChanged(int position) {
        step.notifyActionChanged(position);
    }
}
