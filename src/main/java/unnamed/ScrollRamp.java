package unnamed;

/**
 * The speed ramp of an auto-scroll: it rises from 0 to 0.5 over rampUpDuration ms after startTime;
 * after stopTime it goes from (1 - stopValue) to 1 over rampDownDuration ms. Times come from
 * AnimationUtils.currentAnimationTimeMillis(); stopTime is -1 while scrolling goes on.
 */
public class ScrollRamp {
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1;
    public long deltaTime;
    public float stopValue;
    public int rampUpDuration = 500;
    public int rampDownDuration = 500;
    public float targetVelocityY;

    public float getValueAt(long time) {
        if (time < startTime) {
            return 0.0f;
        }
        if (stopTime < 0 || time < stopTime) {
            return 0.5f * clamp((time - startTime) / (float) rampUpDuration);
        }
        return (1.0f - stopValue) + stopValue * clamp((time - stopTime) / (float) rampDownDuration);
    }

    private static float clamp(float value) {
        return Math.max(0.0f, Math.min(1.0f, value));
    }
}
