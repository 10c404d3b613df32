package unnamed;

/**
 * The amount of the duration a view model builds with Durations.durationOf: the code does not
 * hold it, so one unit is taken.
 */
public final class TimeConstants {
    private TimeConstants() {}

    public static final int DEFAULT = 1;
}
