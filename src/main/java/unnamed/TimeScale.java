package unnamed;

import kotlin.time.DurationUnit;

/** Alias of kotlin.time.DurationUnit constants. */
public final class TimeScale {
    private TimeScale() {}

    public static final DurationUnit HOURS = DurationUnit.HOURS;
}
