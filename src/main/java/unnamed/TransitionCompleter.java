/*
 * Forwards a transition callback's completion to a TransitionCompletion held only through a weak
 * reference, so this callback does not keep it alive.
 */
package unnamed;

import java.lang.ref.WeakReference;
import kotlin.jvm.internal.Intrinsics;

public final class TransitionCompleter extends TransitionCallback {

    /**
     * Starts null and must be set before onComplete runs; onComplete throws if it is still null.
     */
    public WeakReference completeTransition;

    public TransitionCompleter() {
    }

    @Override
    public void onComplete() {
        WeakReference completeTransition = this.completeTransition;
        if (completeTransition == null) {
            Intrinsics.throwUninitializedPropertyAccessException("completeTransition");
            throw null;
        }
        TransitionCompletion completion = (TransitionCompletion) completeTransition.get();
        // The referent may already have been collected, in which case completion is skipped.
        if (completion != null) {
            completion.complete();
        }
    }
}
