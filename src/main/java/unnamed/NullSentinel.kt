package unnamed

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Merged short name. View models call durationOf(unit): the code does not hold the amount of the
 * duration, so one unit is taken (TimeConstants.DEFAULT); this gives its milliseconds.
 */
open class NullSentinel {
    companion object {
        @JvmStatic
        fun durationOf(unit: DurationUnit): Long = 1.toDuration(unit).inWholeMilliseconds
    }
}
