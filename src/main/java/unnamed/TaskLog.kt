package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Alias of kotlinx.coroutines launch (arguments in the order the callers give: mask, context, scope, block) and withContext. */
object TaskLog {
    @JvmStatic
    fun launch(
        @Suppress("UNUSED_PARAMETER") mask: Int,
        context: CoroutineContext?,
        scope: CoroutineScope,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, block = block)

    suspend fun <T> runWithContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        withContext(context, block)
}
