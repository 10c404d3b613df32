/*
 * Picks which back callback a dispatcher treats as in progress when a back event arrives. Each
 * lambda holds a dispatcher and a classId, and invoke switches on classId. For 0 it scans
 * dispatcher.callbacks from the end toward the front, so the enabled entry nearest the end wins.
 * It writes that entry, or null, to dispatcher.inProgressCallback and returns Unit.
 */
package unnamed;

import java.util.ListIterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackCallbackLambda extends Lambda implements Function1 {
    public final BackDispatcher dispatcher;
    /**
     * Selects the branch of invoke: 0 records the found callback, and any other value takes the
     * default branch.
     */
    public final int classId;

    public BackCallbackLambda(BackDispatcher dispatcher, int classId) {
        // super(1) declares an arity of one, matching the single argument of Function1.invoke.
        super(1);
        this.classId = classId;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke(Object obj) {
        int classId = this.classId;
        BackDispatcher dispatcher = this.dispatcher;
        switch (classId) {
            case 0:
                // A null event throws here, before the deque is touched.
                Intrinsics.checkNotNullParameter((BackEvent) obj, "backEvent");
                CallbackDeque callbacks = dispatcher.callbacks;
                // Starting the iterator at size() puts the cursor after the last element, so
                // previous() walks backward: for [A enabled, B disabled] it returns B, skips it,
                // then returns A, which is stored.
                ListIterator listIterator = callbacks.listIterator(callbacks.size());
                // Find the last enabled callback
                while (true) {
                    if (!listIterator.hasPrevious()) {
                        // With no enabled callback, inProgressCallback is set to null rather than
                        // keeping its old value.
                        obj = null;
                        break;
                    }
                    obj = listIterator.previous();
                    if (((BackCallback) obj).enabled) {
                        break;
                    }
                }
                dispatcher.inProgressCallback = (BackCallback) obj;
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((BackEvent) obj, "backEvent");
                CallbackDeque callbacks2 = dispatcher.callbacks;
                ListIterator listIterator2 = callbacks2.listIterator(callbacks2.size());
                while (true) {
                    if (!listIterator2.hasPrevious()) {
                        obj = null;
                        break;
                    }
                    obj = listIterator2.previous();
                    if (((BackCallback) obj).enabled) {
                        break;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
