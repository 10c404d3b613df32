package life.com.by.tvplus.screens.playerVod

import kotlinx.coroutines.flow.update
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.server.api.models.common.UrlResponse
import unnamed.PlaybackInfo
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
            settings = viewModel.settings,
            type = viewModel.context.getString(R.string.serial_type_param),
            id = episode.episodeId,
            diff = viewModel.context.getString(R.string.dash),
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
