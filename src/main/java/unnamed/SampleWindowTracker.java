package unnamed;

/** Two sample windows: currentWindow gives the frame duration; pendingWindow fills while isSampling. */
public final class SampleWindowTracker {
    public SampleWindow currentWindow = new SampleWindow();
    public SampleWindow pendingWindow = new SampleWindow();
    public boolean isSampling;
    public long lastSampleUs = -9223372036854775807L;
    public int unsampledCount;
}
