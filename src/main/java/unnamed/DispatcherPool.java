package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Alias of Dispatchers.IO. */
public final class DispatcherPool {
    private DispatcherPool() {}

    public static final CoroutineDispatcher background = Dispatchers.getIO();
}
