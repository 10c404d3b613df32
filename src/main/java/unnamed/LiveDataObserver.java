package unnamed;

import kotlin.jvm.functions.Function1;

/** Another name of ObserverAdapter. */
public class LiveDataObserver extends ObserverAdapter {
    public LiveDataObserver(Function1 callback, int kind) { super(callback, kind); }
}
