package unnamed

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

class DoWorkContinuation(
    val worker: CoroutineWorker
) : suspend (CoroutineScope) -> Unit {

    // future is internal to work-runtime (it is what startWork() returns); this copy sets it as
    // CoroutineWorker does.
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override suspend fun invoke(scope: CoroutineScope) {
        // Every Throwable, including CancellationException, is delivered to the future rather than
        // rethrown into the scope.
        try {
            val result = worker.doWork()
            worker.future.set(result)
        } catch (throwable: Throwable) {
            worker.future.setException(throwable)
        }
    }
}
