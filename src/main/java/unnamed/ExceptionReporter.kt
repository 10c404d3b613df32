package unnamed

import io.sentry.Sentry

/**
 * Reports an exception and invokes a handler.
 * [invoke] calls [Throwable.printStackTrace], passes the throwable to Sentry,
 * then calls the injected [block].
 */
class ExceptionReporter(
    private val throwable: Throwable,
    private val block: suspend (Throwable) -> Unit
) {
    suspend operator fun invoke() {
        // Logging and reporting happen before block runs, so the throwable is recorded even if
        // block throws.
        throwable.printStackTrace()
        Sentry.captureException(throwable)
        block(throwable)
    }
}
