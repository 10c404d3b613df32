package life.com.by.tvplus.screens.playerVod

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.server.api.models.common.UrlResponse
import unnamed.PlaybackInfo
import unnamed.StateHolder
import unnamed.executeRequest

/**
 * Fetches the episode's stream URL, then publishes it together with the autoPlay flag.
 */
suspend fun loadPlaybackUrl(
    viewModel: PlayerViewModel,
    episode: PlayerContent.Episode,
    autoPlay: Boolean
) {
    val response: UrlResponse = executeRequest(
        unnamed.playbackUrlRequest(
            repository = viewModel.settings,
            type = viewModel.context.getString(R.string.serial_type_param),
            id = episode.episodeId,
            streamType = viewModel.context.getString(R.string.dash),
            audioTrackIds = viewModel.stereoTrackIds(
                episode.audioTracks
            ),
            videoTrackIds = viewModel.joinTrackIds(
                episode.videoTracks
            ),
            protocol = viewModel.context.getString(R.string.secure_protocol)
        )
    )

    // State changes only after the request returns, so if executeRequest throws, neither the
    // playback state nor progress updates are touched.
    viewModel.stateFlow.update {
        it.copy(playback = PlaybackInfo(url = response.url, autoPlay = autoPlay))
    }
    viewModel.startProgressUpdates()
}

/** Launch form of [loadPlaybackUrl] (a coroutine block, as Java launches it). */
class PlaybackUrlLoader(
    private val viewModel: PlayerViewModel,
    private val episode: PlayerContent.Episode,
    private val autoPlay: Boolean,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: PlayerViewModel, episode: PlayerContent.Episode, autoPlay: Boolean, continuation: Continuation<*>?) :
        this(viewModel, episode, autoPlay)

    override suspend fun invoke(scope: CoroutineScope) = loadPlaybackUrl(viewModel, episode, autoPlay)
}

/** Instance forms of the Java statics [PlayerViewModel.stereoTrackIds] and [PlayerViewModel.joinTrackIds]. */
fun PlayerViewModel.stereoTrackIds(tracks: List<PlayerContent.Track>): String = PlayerViewModel.stereoTrackIds(this, tracks)

fun PlayerViewModel.joinTrackIds(tracks: List<PlayerContent.Track>): String = PlayerViewModel.joinTrackIds(this, tracks)

/** The view model's state under the name the controls use. */
val PlayerViewModel.state: StateHolder get() = stateFlow
