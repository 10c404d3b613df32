/*
 * Asks the server for a VOD stream URL for one content item and publishes it into the player view
 * model's state, then schedules a stream refresh. PlayerStreamLoader wraps that suspend function
 * as a suspend lambda object so the same work can be launched from Java.
 */
package life.com.by.tvplus.screens.playerVod

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

import life.com.by.tvplus.atv.R
import life.com.by.tvplus.server.api.models.common.UrlResponse

import unnamed.StreamUrl
import unnamed.apiCall

/**
 * Requests the stream URL for the content's tracks and stores it with keepPosition.
 */
internal suspend fun PlayerViewModel.streamLoader(content: PlayerContent, keepPosition: Boolean)
{
    // Built from string resources, the content ID and the track ids. Audio ids go through
    // stereoTrackIds and video ids through joinTrackIds.
    val playerStreamUrl: UrlResponse = apiCall {
        repository.api.getStreamUrlVOD(
            movieType = context.getString(R.string.film_type_param),
            movieId = content.contentID,
            streamType = context.getString(R.string.dash),
            audioTracks = PlayerViewModel.stereoTrackIds(content.audioTracks),
            videoTracks = PlayerViewModel.joinTrackIds(content.videoTracks),
            protocol = context.getString(R.string.secure_protocol),
        )
    }
    // update applies copy to the current state, so other state fields set in the meantime are
    // kept.
    stateFlow.update {
        it.copy(streamUrl = StreamUrl(playerStreamUrl.url, keepPosition))
    }
    // Runs only after the new URL is in state. If the request throws out of apiCall, neither the
    // update nor the refresh happens.
    scheduleStreamRefresh()
}

/** Launch form of [streamLoader] (a coroutine block, as Java launches it). */
class PlayerStreamLoader(
    private val viewModel: PlayerViewModel,
    private val content: PlayerContent,
    private val keepPosition: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is ignored, and the object behaves the same as with the main
     * constructor.
     */
    constructor(viewModel: PlayerViewModel, content: PlayerContent, keepPosition: Boolean, continuation: Continuation<*>?) :
        this(viewModel, content, keepPosition)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.streamLoader(content, keepPosition)
}
