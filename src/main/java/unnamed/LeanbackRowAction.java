/*
 * Binds a GuidedStepSupportFragment to an integer mode that is fixed at construction.
 * dispatchRowEvent switches on that mode on every call, so one instance always handles events the
 * same way. Every branch that touches expansion casts the fragment's actions stylist to d, so the
 * stylist must be of that type.
 */
package unnamed;

import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.leanback.widget.GuidedActionAdapter;

public final class LeanbackRowAction {

    public final int mode;
    public final GuidedStepSupportFragment fragment;

    public LeanbackRowAction(GuidedStepSupportFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Mode 1 forwards to onGuidedActionClicked. If an action is expanded, it collapses it;
     * otherwise, for an enabled action with no expand transition running, it expands the action.
     */
    public void dispatchRowEvent(ActionItem action) {
        switch (this.mode) {
            case 1: {
                GuidedStepSupportFragment owner = this.fragment;
                // The click is reported before the expansion state is read, so any expand or
                // collapse done by the handler decides which branch runs.
                owner.onGuidedActionClicked(action);
                androidx.leanback.widget.d actionsView = (androidx.leanback.widget.d) owner.getGuidedActionsStylist();
                if (actionsView.isExpanded()) {
                    if (actionsView != null && actionsView.getActionsGridView() != null) {
                        actionsView.collapseAction(true);
                    }
                } else if (action.isEnabled()) {
                    androidx.leanback.widget.d currentActionsView = (androidx.leanback.widget.d) owner.getGuidedActionsStylist();
                    if (!currentActionsView.isInExpandTransition() && !currentActionsView.isExpanded()) {
                        // indexOf is negative for an action that is not in the grid's adapter, and
                        // such an action is not expanded.
                        int indexOf = ((GuidedActionAdapter) currentActionsView.getActionsGridView().getAdapter()).indexOf(action);
                        if (indexOf >= 0) {
                            currentActionsView.expandAction(action, true);
                        }
                    }
                }
                return;
            }
            case 2:
                this.fragment.onGuidedActionClicked(action);
                return;
            // Any mode other than 1 or 2 collapses only when no expand transition runs and the grid exists.
            default: {
                androidx.leanback.widget.d actionsView = (androidx.leanback.widget.d) this.fragment.getGuidedActionsStylist();
                if (!actionsView.isInExpandTransition() && actionsView != null && actionsView.getActionsGridView() != null) {
                    actionsView.collapseAction(true);
                }
                return;
            }
        }
    }
}
