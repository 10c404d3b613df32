package unnamed;

import android.os.Handler;

/** Media helpers under the names the media islands use; each hands on to media3's Util. */
public final class Util {
    private Util() {
    }

    public static long msToUs(long timeMs) {
        return androidx.media3.common.util.Util.msToUs(timeMs);
    }

    /** A handler on the current looper, or the main looper when the thread has none. */
    public static Handler createHandler(Handler.Callback callback) {
        return androidx.media3.common.util.Util.createHandlerForCurrentOrMainLooper(callback);
    }

    /** The int as text in the largest radix (Character.MAX_RADIX), as media3 keys bundle fields. */
    public static String G(int i) {
        return androidx.media3.common.util.Util.intToStringMaxRadix(i);
    }
}
