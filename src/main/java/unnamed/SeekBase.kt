// A seek client of the playback controls (leanback PlaybackSeekUi.Client) under the names SeekController overrides.
package unnamed

import androidx.leanback.widget.PlaybackSeekUi

abstract class SeekBase : PlaybackSeekUi.Client() {
    abstract fun isActive(): Boolean

    abstract fun onSeekStart()

    abstract fun seekTo(newPosition: Long)

    abstract fun detach()

    override fun isSeekEnabled() = isActive()

    override fun onSeekStarted() = onSeekStart()

    override fun onSeekPositionChanged(pos: Long) = seekTo(pos)
}
