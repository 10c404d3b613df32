package unnamed

/** Helpers of IsoChronology and DispatchRunnable's task loop. */
object TaskLog {
    /** Returns value; throws NullPointerException naming the parameter when it is null. */
    @JvmStatic
    fun <T> requireNonNull(value: T?, name: String): T = value ?: throw NullPointerException("$name must not be null")

    /** The query that asks a temporal object for its chronology (threetenbp's). */
    @JvmField
    val CHRONOLOGY_QUERY: Any = org.threeten.bp.temporal.TemporalQueries.chronology()

    /** Logs a task event at FINE level on the task scheduler's logger. */
    @JvmStatic
    fun log(task: NamedRunnable, queue: TaskQueue, message: String) {
        TaskScheduler.logger.fine("$queue ${task.name}: $message")
    }

    /** A duration in nanoseconds as text in milliseconds, e.g. "12 ms". */
    @JvmStatic
    fun formatDuration(nanos: Long): String = "${nanos / 1_000_000} ms"
}
