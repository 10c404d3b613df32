package unnamed

import life.com.by.tvplus.screens.playerVod.PlayerViewModel

internal class DelayedPlayerUpdate(
    private val viewModel: PlayerViewModel
) {
    /**
     * setWatched(true) runs only after the delay of viewModel.timeoutMillis has returned.
     */
    suspend operator fun invoke() {
        CoroutineSupport.delay(viewModel.timeoutMillis)
        viewModel.setWatched(true)
    }
}
