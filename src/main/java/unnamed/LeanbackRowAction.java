package unnamed;

public final class LeanbackRowAction {

    public final int mode;
    public final androidx.leanback.app.a fragment;

    public LeanbackRowAction(androidx.leanback.app.a fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    /**
     * Mode 1 forwards to q. If the view's r is set, it calls a(true); otherwise, for an enabled
     * action with r and s both null, it passes the action's adapter position to u0.
     */
    public void dispatchRowEvent(ActionItem action) {
        switch (this.mode) {
            case 1: {
                androidx.leanback.app.a owner = this.fragment;
                owner.q(action);
                androidx.leanback.widget.d actionsView = owner.i;
                if (actionsView.r != null) {
                    if (actionsView != null && actionsView.b != null) {
                        actionsView.a(true);
                    }
                } else if (action.isEnabled()) {
                    androidx.leanback.widget.d currentActionsView = owner.i;
                    if (currentActionsView.s == null && currentActionsView.r == null) {
                        int indexOf = ((RowsAdapter) currentActionsView.b.getAdapter()).items.indexOf(action);
                        // An action missing from the adapter yields -1 and is ignored.
                        if (indexOf >= 0) {
                            currentActionsView.b.u0(indexOf, new ViewHolderRunner(currentActionsView));
                        }
                    }
                }
                return;
            }
            case 2:
                this.fragment.q(action);
                return;
            // Any mode other than 1 or 2 calls a(true) only when s is null and b exists.
            default: {
                androidx.leanback.widget.d actionsView = this.fragment.i;
                if (actionsView.s == null && actionsView != null && actionsView.b != null) {
                    actionsView.a(true);
                }
                return;
            }
        }
    }
}
