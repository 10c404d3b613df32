package unnamed

/** What StateFlowImpl stores in place of a null value. */
object NullSentinel
