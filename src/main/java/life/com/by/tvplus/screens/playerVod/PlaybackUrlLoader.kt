package life.com.by.tvplus.screens.playerVod

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.server.api.models.common.UrlResponse
import unnamed.StreamUrl
import unnamed.executeRequest

/**
 * Fetches the episode's stream URL, then publishes it together with the keepPosition flag.
 */
suspend fun loadPlaybackUrl(
    viewModel: PlayerViewModel,
    episode: PlayerContent.Episode,
    keepPosition: Boolean
) {
    val response: UrlResponse = executeRequest(
        unnamed.playbackUrlRequest(
            repository = viewModel.repository,
            type = viewModel.context.getString(R.string.serial_type_param),
            id = episode.episodeId,
            streamType = viewModel.context.getString(R.string.dash),
            audioTrackIds = PlayerViewModel.stereoTrackIds(
                episode.audioTracks
            ),
            videoTrackIds = PlayerViewModel.joinTrackIds(
                episode.videoTracks
            ),
            protocol = viewModel.context.getString(R.string.secure_protocol)
        )
    )

    // State changes only after the request returns, so if executeRequest throws, neither the
    // playback state nor the stream refresh is touched.
    viewModel.stateFlow.update {
        it.copy(streamUrl = StreamUrl(response.url, keepPosition))
    }
    viewModel.scheduleStreamRefresh()
}

/** Launch form of [loadPlaybackUrl] (a coroutine block, as Java launches it). */
class PlaybackUrlLoader(
    private val viewModel: PlayerViewModel,
    private val episode: PlayerContent.Episode,
    private val keepPosition: Boolean,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: PlayerViewModel, episode: PlayerContent.Episode, keepPosition: Boolean, continuation: Continuation<*>?) :
        this(viewModel, episode, keepPosition)

    override suspend fun invoke(scope: CoroutineScope) = loadPlaybackUrl(viewModel, episode, keepPosition)
}
