package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the player view model's state holder with a [StateCollector]
 * bound to the given callback. Never returns normally.
 */
class OpenPlayerTask(private val fragment: PlayerTvFragment, private val callback: AnimationEndCallback) :
    suspend (CoroutineScope) -> Unit {

    // The form it is launched in: OpenPlayerTask(fragment, callback, null).
    constructor(fragment: PlayerTvFragment, callback: AnimationEndCallback, continuation: Continuation<*>?) : this(fragment, callback)

    override suspend fun invoke(scope: CoroutineScope) {
        invoke()
    }

    suspend operator fun invoke(): Nothing {
        // collect never completes normally here. Only cancellation or an exception ends this call.
        fragment.playerViewModel.stateFlow.collect(StateCollector(callback, 0))
    }
}
