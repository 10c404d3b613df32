package unnamed;

import kotlin.jvm.functions.Function1;

/** Another name of ObserverAdapter. */
public class CallbackObserver extends ObserverAdapter {
    public CallbackObserver(Function1 callback, int kind) { super(callback, kind); }
}
