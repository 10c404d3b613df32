package unnamed

/**
 * Collects the player view model's state holder with a [StateCollector]
 * bound to the given callback. Never returns normally.
 */
class OpenPlayerTask(private val fragment: PlayerTvFragment, private val callback: AnimationEndCallback) {
    suspend operator fun invoke(): Nothing {
        // collect never completes normally here. Only cancellation or an exception ends this call.
        fragment.playerViewModel.stateHolder.collect(StateCollector(callback, 0))
    }
}
