package unnamed;

/**
 * The amount of the duration a view model builds with NullSentinel.durationOf: the code does not
 * hold it, so one unit is taken.
 */
public final class ab0 {
    private ab0() {}

    public static final int i = 1;
}
