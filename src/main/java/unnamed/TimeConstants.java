package unnamed;

/** The amount of the duration a view model builds with NullSentinel.durationOf (one unit). */
public final class TimeConstants {
    private TimeConstants() {}

    public static final int DEFAULT = 1;
}
