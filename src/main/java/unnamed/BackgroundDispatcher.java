package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Alias of Dispatchers.IO. */
public final class BackgroundDispatcher {
    private BackgroundDispatcher() {}

    public static final CoroutineDispatcher instance = Dispatchers.getIO();
}
