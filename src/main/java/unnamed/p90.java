// Short name of kotlinx.coroutines Dispatchers: b = Dispatchers.IO.
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class p90 {
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private p90() {}
}
