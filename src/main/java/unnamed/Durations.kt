package unnamed

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * View models call durationOf(unit): the code does not hold the amount of the duration, so one
 * unit is taken (TimeConstants.DEFAULT); this gives its milliseconds.
 */
object Durations {
    @JvmStatic
    fun durationOf(unit: DurationUnit): Long = 1.toDuration(unit).inWholeMilliseconds
}
