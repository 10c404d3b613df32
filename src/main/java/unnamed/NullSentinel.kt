package unnamed

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Merged short name. View models call durationOf(unit): the milliseconds of one unit (the decompiled
 * amount, TimeConstants.DEFAULT / ab0.i, is 1).
 */
open class NullSentinel {
    companion object {
        @JvmStatic
        fun durationOf(unit: DurationUnit): Long = 1.toDuration(unit).inWholeMilliseconds
    }
}
