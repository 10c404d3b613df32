package unnamed;

/** A dialog that dismisses itself (DispatchRunnable kind 6). */
public interface DismissibleDialog {
    void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss);
}
