package unnamed;

import androidx.media3.common.C;

/** Two sample windows: currentWindow gives the frame duration; pendingWindow fills while isSampling. */
public final class SampleWindowTracker {
    public SampleWindow currentWindow = new SampleWindow();
    public SampleWindow pendingWindow = new SampleWindow();
    public boolean isSampling;
    public long lastSampleUs = C.TIME_UNSET;
    public int unsampledCount;
}
