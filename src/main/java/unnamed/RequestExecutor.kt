package unnamed

import kotlinx.coroutines.delay

/** What [RequestExecutor] runs: the request, and how often it is tried with what pause between tries. */
class RetryConfig(
    @JvmField var request: (suspend () -> Any?)? = null,
    @JvmField var delayMillis: Long = 1000L,
    @JvmField var attempts: Int = 3
)

/** Runs a request set up by [configure], trying again after a failure; the last failure propagates. */
object RequestExecutor {
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> execute(configure: (RetryConfig) -> Any?): T {
        val config = RetryConfig()
        configure(config)
        val request = config.request ?: throw IllegalStateException("no request")
        var attempt = 1
        while (true) {
            try {
                return awaitCall(request) as T
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                if (attempt >= config.attempts) throw e
                attempt++
                delay(config.delayMillis)
            }
        }
    }
}
