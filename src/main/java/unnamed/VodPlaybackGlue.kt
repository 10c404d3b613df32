// The VOD controls glue base (a leanback PlaybackTransportControlGlue over PlayerEngine), its host and the names its subclass PlayerControlsPresenter uses.
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.leanback.app.VideoSupportFragment
import androidx.leanback.app.VideoSupportFragmentGlueHost
import androidx.leanback.media.PlaybackGlue
import androidx.leanback.media.PlaybackTransportControlGlue
import androidx.leanback.widget.Action
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.PlaybackControlsRow
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import androidx.media3.ui.TrackSelectionDialogBuilder
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.screens.playerVod.ExoVideoFragment
import java.lang.ref.WeakReference

/** The hosts the player glue talks to (one marker under four names). */
interface PlayerHost
interface VideoFragmentCallback : PlayerHost
interface VideoHost : VideoFragmentCallback
interface DimensionsListener

/** The glue host of a video fragment; setGlue attaches a glue to it (null detaches the current one). */
open class GlueHost(@JvmField val fragment: VideoSupportFragment) : VideoSupportFragmentGlueHost(fragment) {
    private var glue: PlaybackGlue? = null

    fun setGlue(newGlue: PlaybackGlue?) {
        if (newGlue == null) glue?.host = null else newGlue.host = this
        glue = newGlue
    }

    /** The host itself receives the playing-state change: it keeps the controls shown while paused. */
    val listener: GlueHost get() = this

    fun onPlaybackStateChanged(playing: Boolean) {
        isControlsOverlayAutoHideEnabled = playing
    }
}

class PlayerHolder(fragment: VideoSupportFragment) : GlueHost(fragment)

abstract class VodPlaybackGlue(context: Context, engine: PlayerEngine) :
    PlaybackTransportControlGlue<PlayerEngine>(context, engine) {

    @JvmField
    val playerAdapter: PlayerEngine = engine

    @JvmField
    val engine: PlayerEngine = engine

    @JvmField
    val seeker: PlayerSeeker = engine

    @JvmField
    var host: GlueHost? = null

    @JvmField
    var playing = false

    val rowState: PlaybackControlsRow? get() = controlsRow

    val isSeekBarEnabled: Boolean get() = isControlsOverlayAutoHideEnabled

    val controller: GlueHost? get() = host

    /** The glue updates its own play/pause action in the row. */
    val playPauseAction: PlaybackControlsRow.PlayPauseAction? get() = null

    /** A seek starts: playback pauses while the user seeks. */
    fun beginSeek() = pause()

    /** A seek ends on a playing player: playback goes on. */
    fun finishSeek() = play()

    open fun updateProgress() {}

    /** Actions of this app (next/previous episode, tracks); the glue's own actions go to the library. */
    open fun onAction(action: ActionEvent) {}

    override fun onActionClicked(action: Action) {
        if (action is ActionEvent) onAction(action) else super.onActionClicked(action)
    }

    /** [playing] is the glue's playing state: it follows the player. */
    override fun onPlayStateChanged() {
        playing = playerAdapter.isPlaying
        super.onPlayStateChanged()
    }

    fun setDescription(text: CharSequence?) = setSubtitle(text)

    fun release() = playerAdapter.release()

    companion object
}

/** The glue's play/pause control (leanback's own action in the row). */
fun PlaybackControlsRow.PlayPauseAction.selectIndex(index: Int) {
    this.index = index
}

/** A secondary control: the video quality button (id 10, from a context) or a plain one by id. */
class ControlAction(id: Long) : ActionEvent(id) {
    constructor(context: Context) : this(10L) {
        setIcon(ContextCompat.getDrawable(context, androidx.leanback.`R$drawable`.lb_ic_hq))
    }
}

val PlaybackControlsRow.primaryAdapter: ObjectAdapter? get() = primaryActionsAdapter

val PlaybackControlsRow.secondaryAdapter: ObjectAdapter? get() = secondaryActionsAdapter

fun PlaybackControlsRow.findActionById(adapter: ObjectAdapter?, keyCode: Int): Action? =
    getActionForKeyCode(adapter, keyCode)

/** Reschedules the glue's playing-state refresh (message 100, token = a weak reference to the glue). */
class ControlsHandler : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
        if (msg.what != 100) return
        val presenter = (msg.obj as? WeakReference<*>)?.get() as? PlayerControlsPresenter ?: return
        presenter.setPlayingState(presenter.playing)
    }
}

/** On the glue's first prepared state: play and seek once to the fragment's saved position. */
class FragmentPlayerCallback(@Suppress("UNUSED_PARAMETER") kind: Int, private val fragment: ExoVideoFragment) :
    PlaybackGlue.PlayerCallback() {
    override fun onPreparedStateChanged(glue: PlaybackGlue) {
        if (!glue.isPrepared) return
        glue.removePlayerCallback(this)
        glue.play()
        val position = fragment.progressMillis
        if (position != 0L) {
            fragment.controls?.playerAdapter?.seekTo(position)
            fragment.progressMillis = 0L
        }
    }
}

val DefaultTrackSelector.trackInfo: MappingTrackSelector.MappedTrackInfo? get() = currentMappedTrackInfo

val MappingTrackSelector.MappedTrackInfo.rendererTrackTypes: IntArray
    get() = IntArray(rendererCount) { getRendererType(it) }

/** The player must be used from its application thread. */
fun ExoPlayer.verifyApplicationThread() = check(Looper.myLooper() == applicationLooper)

/** media3-ui's track dialog for the track type of one renderer; the dialog applies the choice to the player. */
class TrackSelectionDialog(
    private val context: Context,
    private val title: CharSequence,
    private val player: ExoPlayer,
    rendererIndex: Int,
) {
    private val trackType = (player.trackSelector as DefaultTrackSelector).currentMappedTrackInfo!!.getRendererType(rendererIndex)
    var style: Int = R.style.AppCompatDialog
    var listener: Any? = null

    fun build() = TrackSelectionDialogBuilder(context, title, player, trackType).setTheme(style).build()
}

/** The track dialog's selection callback (the dialog applies the choice itself). */
class SelectionListener(@Suppress("UNUSED_PARAMETER") kind: Int)
