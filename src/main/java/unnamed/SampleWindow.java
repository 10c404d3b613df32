package unnamed;

import java.util.Arrays;

/**
 * A window of frame timestamps: a frame whose duration differs from the first duration by more
 * than 1 ms is an outlier (flags keeps the last 15). The window is full once 15 frames in a row
 * matched; validCount and totalSum are the count and sum of matching durations.
 */
public final class SampleWindow {
    public long totalCount;
    public int validCount;
    public long totalSum;
    public final boolean[] flags = new boolean[15];
    private long firstDurationNs;
    private long lastTimeNs;
    private int outliers;

    public void add(long timeNs) {
        if (totalCount == 1) {
            firstDurationNs = timeNs - lastTimeNs;
            totalSum = firstDurationNs;
            validCount = 1;
        } else if (totalCount > 1) {
            long duration = timeNs - lastTimeNs;
            int slot = (int) ((totalCount - 1) % 15L);
            boolean outlier = Math.abs(duration - firstDurationNs) > 1_000_000L;
            if (flags[slot]) {
                outliers--;
            }
            flags[slot] = outlier;
            if (outlier) {
                outliers++;
            } else {
                validCount++;
                totalSum += duration;
            }
        }
        totalCount++;
        lastTimeNs = timeNs;
    }

    public boolean isFull() {
        return totalCount > 15 && outliers == 0;
    }

    public void clear() {
        totalCount = 0;
        validCount = 0;
        totalSum = 0;
        firstDurationNs = 0;
        lastTimeNs = 0;
        outliers = 0;
        Arrays.fill(flags, false);
    }
}
