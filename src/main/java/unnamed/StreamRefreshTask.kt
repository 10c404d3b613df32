package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import life.com.by.tvplus.screens.playerVod.PlayerViewModel

/** After the stream URL's lifetime (streamRefreshMillis, one hour) asks for a fresh URL, keeping the position. */
internal class StreamRefreshTask(
    private val viewModel: PlayerViewModel
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: PlayerViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * loadStreamUrl(true) runs only after the delay of viewModel.streamRefreshMillis has returned.
     */
    suspend operator fun invoke() {
        kotlinx.coroutines.delay(viewModel.streamRefreshMillis)
        viewModel.loadStreamUrl(true)
    }
}
