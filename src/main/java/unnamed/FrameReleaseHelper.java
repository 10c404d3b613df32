package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;
import androidx.media3.common.C;

/**
 * Frame timing state of a VideoFrameScheduler: frame indices and times for release-time
 * prediction, the timestamp windows, and the display's vsync (interval snapIntervalNs; release
 * times are moved snapOffsetNs before the vsync). Unset times are C.TIME_UNSET.
 */
public final class FrameReleaseHelper {
    public long frameIndex;
    public long lastFrameIndex = -1L;
    public long lastFrameTimeNs;
    public long referenceFrameIndex = -1L;
    public long referenceFrameTimeNs;
    public final SampleWindowTracker tracker = new SampleWindowTracker();
    public float playbackSpeed = 1.0f;
    public boolean enabled;
    public boolean snapping;
    public long snapIntervalNs = C.TIME_UNSET;
    public long snapOffsetNs = C.TIME_UNSET;
    public final FrameSnapper frameSnapper;
    public final RefreshRateListener displayListener;

    public FrameReleaseHelper(Context context) {
        DisplayManager displayManager = context == null ? null : (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        this.displayListener = displayManager == null ? null : new RefreshRateListener(displayManager, this);
        this.frameSnapper = displayListener == null ? null : new FrameSnapper();
    }

    /** Takes the display's refresh rate: the vsync interval, and a release offset of 80% of it. */
    public static void updateRefreshRate(FrameReleaseHelper helper, Display display) {
        if (display == null) {
            helper.snapIntervalNs = C.TIME_UNSET;
            helper.snapOffsetNs = C.TIME_UNSET;
            return;
        }
        helper.snapIntervalNs = (long) (1_000_000_000L / display.getRefreshRate());
        helper.snapOffsetNs = helper.snapIntervalNs * 80 / 100;
    }

    /** Called when the samples start over; the prediction reads playbackSpeed itself, so nothing here is kept per sample. */
    public void resetSamples() {
    }

    /** Snapping to vsync applies while enabled, or when forced. */
    public void setSnapping(boolean force) {
        snapping = force || enabled;
    }

    public void onDisabled() {
        snapping = false;
    }
}
