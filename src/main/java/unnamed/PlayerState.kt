// The VOD player's state: content, selected episode and stream URL, held in a StateFlow.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import life.com.by.tvplus.screens.playerVod.PlayerContent

/** The stream URL held in [PlayerState]; [keepPosition] is true only on the hourly refresh. */
class StreamUrl(@JvmField val url: String, @JvmField val keepPosition: Boolean) {
    override fun equals(other: Any?) = other is StreamUrl && other.url == url && other.keepPosition == keepPosition
    override fun hashCode() = url.hashCode() * 31 + keepPosition.hashCode()
}

class PlayerState(
    @JvmField val content: PlayerContent?,
    @JvmField val selectedEpisode: PlayerContent.Episode?,
    @JvmField val streamUrl: StreamUrl,
    @JvmField val position: Long,
) {
    fun isSerial() = content?.contentEpisodes != null

    fun copy(
        content: PlayerContent? = this.content,
        episode: PlayerContent.Episode? = this.selectedEpisode,
        streamUrl: StreamUrl = this.streamUrl,
        position: Long = this.position,
    ) = PlayerState(content, episode, streamUrl, position)

    companion object {
        /** Java form of copy: a set bit in [mask] (1 content, 2 episode, 4 url, 8 position) keeps the old value. */
        @JvmStatic
        fun copyWith(state: PlayerState, content: PlayerContent?, episode: PlayerContent.Episode?, url: StreamUrl?, mask: Int) =
            PlayerState(
                if (mask and 1 != 0) state.content else content,
                if (mask and 2 != 0) state.selectedEpisode else episode,
                if (mask and 4 != 0 || url == null) state.streamUrl else url,
                state.position,
            )
    }
}

/** The player's state holder (a MutableStateFlow). */
class StateHolder(initial: PlayerState) : MutableStateFlow<PlayerState> by MutableStateFlow(initial)
