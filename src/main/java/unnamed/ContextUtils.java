package unnamed;

import android.content.Context;

/** Context checks of the fragment base {@link ComponentFragment}. */
public final class ContextUtils {
    private ContextUtils() {}

    /**
     * Whether a fragment keeps answering getContext() after it was detached. The app never asks
     * for that, so a detached fragment's getContext() is null, as Android's own.
     */
    public static boolean isAvailable(Context context) {
        return false;
    }
}
