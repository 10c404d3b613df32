// The VOD player engine: a leanback PlayerAdapter over media3's ExoPlayer, with its listener and 1 s progress runnable (DispatchRunnable 12).
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.SurfaceHolder
import androidx.leanback.media.PlaybackGlueHost
import androidx.leanback.media.PlayerAdapter
import androidx.leanback.media.SurfaceHolderGlueHost
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import life.com.by.tvplus.screens.playerVod.ExoVideoFragment

/** What the controls read from the engine: position and progress updating. */
interface PlayerSeeker {
    /**
     * PlayerEngine returns its gated position, so this is -1 until the player is prepared.
     */
    fun currentPosition(): Long
    fun hasDuration(): Boolean
    fun getPosition(): Long
    /**
     * PlayerEngine maps this to turning the progress tick on or off.
     */
    fun setSeekable(enabled: Boolean)
}

/** Seek under the (position, command) form the seek client calls. */
class PlayerCore(private val player: ExoPlayer) {
    /**
     * The command is ignored, and this seeks on ExoPlayer directly, without the prepared check
     * that PlayerEngine.seekTo makes.
     */
    fun seek(positionMs: Long, @Suppress("UNUSED_PARAMETER") command: Int) = player.seekTo(positionMs)
}

/** The 1 s progress tick of the engine: position and buffered position to the glue. */
class PlaybackUi(@JvmField val engine: PlayerEngine) {
    @JvmField
    var controlsState: PlaybackControlsRowState? = null

    /**
     * Both calls are null-safe, so a tick is a no-op while no glue callback is attached.
     */
    fun tick() {
        engine.callback?.onCurrentPositionChanged(engine)
        engine.callback?.onBufferedPositionChanged(engine)
    }
}

class PlayerSession(@JvmField val ui: PlaybackUi)

/**
 * The prepared flag gates the getters and seekTo; PlayerEngineListener sets it from ExoPlayer's
 * playback state, and resetState clears it.
 */
class PlayerEngine(
    @JvmField val context: Context,
    @Suppress("UNUSED_PARAMETER") fragment: ExoVideoFragment,
) : PlayerAdapter(), PlayerSeeker {
    @JvmField
    val player: ExoPlayer = ExoPlayer.Builder(context).setTrackSelector(DefaultTrackSelector(context)).build()

    @JvmField
    val core = PlayerCore(player)

    @JvmField
    var mediaUri: Uri? = null

    /**
     * True only while ExoPlayer is in STATE_READY or STATE_ENDED.
     */
    @JvmField
    var prepared = false

    /**
     * Uses the main looper, so the posted progress runnable runs on the UI thread.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    var listener: Any? = PlayerSession(PlaybackUi(this))

    private val progressRunnable = DispatchRunnable(12, this)

    /** Back to "not prepared" before a new source. */
    fun resetState() {
        // The glue is told only on a true-to-false change; resetting an engine that is not
        // prepared sends nothing.
        val wasPrepared = prepared
        prepared = false
        if (wasPrepared) callback?.onPreparedStateChanged(this)
    }

    /** Pushes the current duration, position and buffered position to the glue. */
    fun refreshState() {
        callback?.onDurationChanged(this)
        callback?.onCurrentPositionChanged(this)
        callback?.onBufferedPositionChanged(this)
    }

    override fun play() = player.play()

    override fun pause() = player.pause()

    /**
     * A prepared player with playWhenReady set counts as playing.
     */
    override fun isPlaying() = prepared && player.playWhenReady

    override fun isPrepared() = prepared

    /**
     * -1 stands for unknown before preparation; the getters below follow the same rule.
     */
    override fun getDuration() = if (prepared) player.duration else -1L

    override fun getCurrentPosition() = if (prepared) player.currentPosition else -1L

    override fun getBufferedPosition() = if (prepared) player.bufferedPosition else -1L

    override fun seekTo(positionInMs: Long) {
        // A seek before preparation is dropped, not queued.
        if (prepared) player.seekTo(positionInMs)
    }

    override fun setProgressUpdatingEnabled(enabled: Boolean) {
        // Removing first means enabling twice still leaves only one pending tick.
        handler.removeCallbacks(progressRunnable)
        if (enabled) handler.post(progressRunnable)
    }

    override fun onAttachedToHost(host: PlaybackGlueHost) {
        if (host is SurfaceHolderGlueHost) {
            host.setSurfaceHolderCallback(object : SurfaceHolder.Callback {
                override fun surfaceCreated(holder: SurfaceHolder) = player.setVideoSurfaceHolder(holder)
                override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
                // Clears only this holder, so a newer surface set in the meantime stays attached.
                override fun surfaceDestroyed(holder: SurfaceHolder) = player.clearVideoSurfaceHolder(holder)
            })
        }
    }

    override fun onDetachedFromHost() = setProgressUpdatingEnabled(false)

    /** Stops the progress tick and frees the player. */
    fun release() {
        // The pending tick is removed before release so that no queued progress post runs against
        // a released player.
        handler.removeCallbacks(progressRunnable)
        player.release()
    }

    override fun currentPosition() = currentPosition

    override fun hasDuration() = isPrepared

    override fun getPosition() = currentPosition

    override fun setSeekable(enabled: Boolean) = setProgressUpdatingEnabled(enabled)
}

/** Relays ExoPlayer events to the engine's glue callback; errors end in onError, never a throw. */
class PlayerEngineListener(private val engine: PlayerEngine) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        // BUFFERING counts as not prepared. For example, READY to BUFFERING flips prepared to
        // false, and refreshState then pushes -1 values.
        val ready = playbackState == Player.STATE_READY || playbackState == Player.STATE_ENDED
        // Notifications and the refresh happen only when the flag actually changes.
        if (ready != engine.prepared) {
            engine.prepared = ready
            engine.callback?.onPreparedStateChanged(engine)
            engine.refreshState()
        }
        // The buffering flag is sent on every state change, whether or not prepared changed.
        engine.callback?.onBufferingStateChanged(engine, playbackState == Player.STATE_BUFFERING)
        if (playbackState == Player.STATE_ENDED) engine.callback?.onPlayCompleted(engine)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        engine.callback?.onPlayStateChanged(engine)
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        engine.callback?.onVideoSizeChanged(engine, videoSize.width, videoSize.height)
    }

    override fun onPlayerError(error: PlaybackException) {
        // The error's code and message go to the glue; nothing is rethrown.
        engine.callback?.onError(engine, error.errorCode, error.message)
    }
}
