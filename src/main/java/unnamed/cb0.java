package unnamed;

import kotlin.time.DurationUnit;

/** Alias of kotlin.time.DurationUnit constants. */
public final class cb0 {
    private cb0() {}

    public static final DurationUnit HOURS = DurationUnit.HOURS;
}
