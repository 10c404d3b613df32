package life.com.by.tvplus.screens.playerVod

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

import life.com.by.tvplus.atv.R
import life.com.by.tvplus.server.api.models.common.UrlResponse

import unnamed.Event
import unnamed.apiCall

/**
 * Requests the stream URL for the content's tracks and stores it with streamFlag in an Event.
 */
internal suspend fun PlayerViewModel.streamLoader(content: PlayerContent, streamFlag: Boolean)
{
    val playerStreamUrl: UrlResponse = apiCall {
        settings.api.getStreamUrlVOD(
            movieType = context.getString(R.string.film_type_param),
            movieId = content.contentID,
            streamType = context.getString(R.string.dash),
            audioTracks = stereoTrackIds(content.audioTracks),
            videoTracks = joinTrackIds(content.videoTracks),
            protocol = context.getString(R.string.secure_protocol),
        )
    }
    stateFlow.update {
        it.copy(streamUrl = Event(playerStreamUrl.url, streamFlag))
    }
    // Starts only after the URL is in state.
    startProgressUpdates()
}

/** Launch form of [streamLoader] (a coroutine block, as Java launches it). */
class PlayerStreamLoader(
    private val viewModel: PlayerViewModel,
    private val content: PlayerContent,
    private val streamFlag: Boolean,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: PlayerViewModel, content: PlayerContent, streamFlag: Boolean, continuation: Continuation<*>?) :
        this(viewModel, content, streamFlag)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.streamLoader(content, streamFlag)
}
