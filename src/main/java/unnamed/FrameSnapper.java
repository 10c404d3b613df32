/*
 * The handler runs on the main looper, so observing is only touched there. While observing,
 * doFrame re-posts itself every frame, refreshing anchorNs from the Choreographer's frame time.
 * Other threads read anchorNs through the volatile field.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;
import androidx.media3.common.C;

/**
 * Follows the display's vsync: anchorNs is the time of the last vsync seen. Message 2 on handler
 * starts following, message 3 stops.
 */
public final class FrameSnapper implements Choreographer.FrameCallback {
    public volatile long anchorNs = C.TIME_UNSET;
    private boolean observing;
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 2) {
            if (!observing) {
                observing = true;
                Choreographer.getInstance().postFrameCallback(this);
            }
            return true;
        }
        if (msg.what == 3) {
            observing = false;
            Choreographer.getInstance().removeFrameCallback(this);
            // Clearing the anchor on stop means readers see no vsync rather than a stale one.
            anchorNs = C.TIME_UNSET;
            return true;
        }
        return false;
    });

    @Override
    public void doFrame(long frameTimeNanos) {
        anchorNs = frameTimeNanos;
        if (observing) {
            Choreographer.getInstance().postFrameCallback(this);
        }
    }
}
