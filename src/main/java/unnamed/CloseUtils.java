package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** Closes a resource at the end of a block: a failure while closing is added to the block's failure (cause) when there is one. */
public final class CloseUtils {
    private CloseUtils() {
    }

    /** A coroutine scope running on the given context (kotlinx CoroutineScope(context)). */
    public static kotlinx.coroutines.CoroutineScope createScope(kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException | RuntimeException e) {
            if (cause == null) {
                throw new RuntimeException(e);
            }
            cause.addSuppressed(e);
        }
    }
}
