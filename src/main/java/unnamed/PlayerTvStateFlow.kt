// The copy of the live TV player's state that its Kotlin callers use, and the tasks that keep
// the state: the hourly stream refresh and the favorite toggle of the channel.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import life.com.by.tvplus.screens.playerTv.PlayerTvState
import life.com.by.tvplus.screens.playerTv.PlayerTvViewModel
import life.com.by.tvplus.server.api.models.favorite.FavoriteParams
import life.com.by.tvplus.server.api.models.sections.ChannelResponse

/** A copy of the (Java) state with the named fields replaced. */
fun PlayerTvState.copy(
    channels: List<*> = this.channels,
    selectedChannelId: String = this.selectedChannelId,
    selectedChannel: ChannelResponse? = this.selectedChannel,
    selectedChannelEpg: List<*> = this.selectedChannelEpg,
    selectedProgram: EpgItem? = this.selectedProgram,
    url: UrlKey = this.url,
    isUserWatchLive: Boolean = this.isUserWatchLive,
): PlayerTvState = PlayerTvState(channels, selectedChannelId, selectedChannel, selectedChannelEpg, selectedProgram, url, isUserWatchLive)

/** After the URL's lifetime (streamRefreshMillis, one hour) asks for a fresh stream URL of the same channel and program. */
class StreamLoadTask(private val model: PlayerTvViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(model: PlayerTvViewModel, continuation: Continuation<*>?) : this(model)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        delay(model.streamRefreshMillis)
        model.requestStream(true)
    }
}

/** Sends the channel's new favorite flag, then keeps the channel with that flag in the state. */
class ToggleChannelFavoriteTask(
    private val model: PlayerTvViewModel,
    private val channel: ChannelResponse,
    private val params: FavoriteParams,
) : suspend (CoroutineScope) -> Unit {
    constructor(model: PlayerTvViewModel, channel: ChannelResponse, params: FavoriteParams, continuation: Continuation<*>?) :
            this(model, channel, params)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        awaitCall { model.repository.api.setChannelFavStatus(channel.id, params) }
        val updated = ChannelResponse(channel.id, channel.categoryId, channel.dvr, channel.title, channel.icon, channel.sdp,
            channel.previewScreenshot, params.favorite, channel.available, channel.hd, channel.programsSchedule)
        val stateFlow = model.stateFlow
        while (true) {
            val value = stateFlow.value
            // Only if the channel is still the selected one.
            if (value.selectedChannel?.id != channel.id) break
            if (stateFlow.compareAndSet(value, value.copy(selectedChannel = updated))) break
        }
    }
}

/** Launches [block]; a failure goes to [onError] (if any) instead of the scope. */
fun CoroutineScope.launchSafely(
    onError: ((Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit,
): Job = launch {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        onError?.invoke(e)
    }
}
