package unnamed

import life.com.by.tvplus.screens.playerTv.PlayerTvViewModel
import life.com.by.tvplus.server.api.models.common.UrlResponse
import life.com.by.tvplus.server.api.models.sections.ChannelResponse
import kotlin.coroutines.Continuation
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Loads the stream URL for a channel (or for DVR playback of a program).
 *
 * Requests the URL via [StreamUrlRequest], stores it in the player state,
 * then cancels the previous load job and launches a new [StreamLoadTask].
 */
class PlayChannelTask(
    private val model: PlayerTvViewModel,
    private val channel: ChannelResponse,
    private val program: EpgItem?,
    private val refresh: Boolean
) : suspend (CoroutineScope) -> Unit {

    // The form Java launches it in: new PlayChannelTask(vm, channel, program, restart, null).
    constructor(model: PlayerTvViewModel, channel: ChannelResponse, program: EpgItem?, refresh: Boolean, continuation: Continuation<*>?) :
            this(model, channel, program, refresh)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * Loads the stream for the channel.
     * The start time is passed only for DVR channels with a program,
     * the end time only for a program without an id.
     */
    suspend operator fun invoke() {
        // Start is sent only for a DVR channel (dvr != 0) with a program, and end only for a
        // program with a null id. Without a program both are null.
        val response = awaitCall(
            StreamUrlRequest(
                model.repository,
                channel.id,
                if (channel.dvr == 0 || program == null) null else program.startTime,
                if (program?.orderNum == null && program != null) program.endTime else null,
                1
            )
        ) as UrlResponse
        val stateFlow = model.stateFlow
        while (true) {
            val value = stateFlow.value
            // Retry until the write wins. The URL is stored together with refresh, and other
            // fields are kept.
            if (stateFlow.compareAndSet(value, value.copy(url = UrlKey(response.url, refresh)))) break
        }
        // The old job is cancelled before the new one is launched, so a load for the previous URL
        // does not keep running.
        model.streamRefreshJob?.cancel(null)
        model.streamRefreshJob =
            model.viewModelScope.launch(block = StreamLoadTask(model, null))
    }
}
