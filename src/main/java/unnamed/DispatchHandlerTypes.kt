// The types DispatchHandler's library parts (accept, apply, perform, getScore, create, get,
// onCommitContent, invoke) work on: small types where no public one fits (the real ones are
// private or package-private).
package unnamed

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.media3.common.Format
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.text.Cue
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

/** An event delivered to a listener (media3's ListenerSet.Event takes non-null listeners only). */
interface ListenerEvent<T> {
    fun invoke(listener: T)
}

/** Runs an owner's pending work. */
interface OwnerCallback {
    fun perform()
}

/** Scores a candidate (higher is better). */
interface ScoreProvider<T> {
    fun getScore(candidate: T): Int
}

/** Builds the track infos of one renderer's track group. */
interface TrackInfoFactory {
    fun create(rendererIndex: Int, trackGroup: TrackGroup, formatSupports: IntArray): com.google.common.collect.ImmutableList<Any?>
}

/** Whether the codec supports the format (media3's public functional check; the profile/level one is private). */
fun MediaCodecInfo.isCodecProfileAndLevelSupported(format: Format, checkPerformance: Boolean): Boolean =
    isFormatFunctionallySupported(format)

/** The compat object itself: its public methods reach the platform object. */
val InputContentInfoCompat.impl: InputContentInfoCompat get() = this

/** The platform InputContentInfo. */
val InputContentInfoCompat.inputContentInfo: Any? get() = unwrap()

/** Hands a plain cue list to the listener. */
@Suppress("UNCHECKED_CAST")
fun Player.Listener.onCues(cues: List<*>) = onCues(cues as List<Cue>)

/** A subtitle sample: its start time and its encoded cues. */
class SubtitleSample(@JvmField val timeUs: Long, @JvmField val data: ByteArray)

/** Turns cues into bytes (media3's CueEncoder). */
object CueEncoder {
    @JvmStatic
    fun encode(durationUs: Long, cues: List<Cue>): ByteArray =
        androidx.media3.extractor.text.CueEncoder().encode(cues, durationUs)
}

/** Extracts subtitle samples: keeps every sample, writes those from seekTimeUs on to output. */
open class SubtitleExtractor(private val output: (SubtitleSample) -> Unit) {
    @JvmField
    val samples: MutableList<SubtitleSample> = ArrayList()

    @JvmField
    var seekTimeUs: Long = androidx.media3.common.C.TIME_UNSET

    fun writeToOutput(sample: SubtitleSample) = output(sample)
}

/** Argument checks of list builders. */
object CollectPreconditions {
    @JvmStatic
    fun checkNonnegative(value: Int, name: String): Int {
        require(value >= 0) { "$name < 0: $value" }
        return value
    }
}

/** Capacity growth of list builders. */
object ImmutableCollectionBuilder {
    /** Twice the old capacity, at least minCapacity. */
    @JvmStatic
    fun expandedCapacity(oldCapacity: Int, minCapacity: Int): Int = maxOf(minCapacity, oldCapacity * 2)
}

/** Read-only lists (guava's ImmutableList). */
object ImmutableList {
    /** The first size elements of contents. */
    @JvmStatic
    fun asImmutableList(size: Int, contents: Array<Any?>): com.google.common.collect.ImmutableList<Any?> =
        com.google.common.collect.ImmutableList.copyOf(contents.copyOf(size))
}

/** One image track of a group as the track selector sees it. */
class ImageTrackInfo(
    @JvmField val rendererIndex: Int,
    @JvmField val trackGroup: TrackGroup,
    @JvmField val trackIndex: Int,
    @JvmField val parameters: DefaultTrackSelector.Parameters,
    @JvmField val formatSupport: Int
)

/** Builds received content (androidx.core's ContentInfoCompat). */
interface ContentInfoBuilderCompat {
    fun setLinkUri(uri: Uri?)
    fun setExtras(extras: Bundle?)
    fun build(): ContentInfoCompat
}

/** Builder from API 31: the clip and source are given up front. */
class ContentInfoBuilderCompat31Impl(clip: ClipData, source: Int) : ContentInfoBuilderCompat {
    private val builder = ContentInfoCompat.Builder(clip, source)

    override fun setLinkUri(uri: Uri?) {
        builder.setLinkUri(uri)
    }

    override fun setExtras(extras: Bundle?) {
        builder.setExtras(extras)
    }

    override fun build(): ContentInfoCompat = builder.build()
}

/** Builder below API 31: clip and source are set on the fields before build(). */
class ContentInfoBuilderCompatImpl : ContentInfoBuilderCompat {
    @JvmField
    var clip: ClipData? = null

    @JvmField
    var source: Int = 0
    private var linkUri: Uri? = null
    private var extras: Bundle? = null

    override fun setLinkUri(uri: Uri?) {
        linkUri = uri
    }

    override fun setExtras(extras: Bundle?) {
        this.extras = extras
    }

    override fun build(): ContentInfoCompat =
        ContentInfoCompat.Builder(clip!!, source).setLinkUri(linkUri).setExtras(extras).build()
}

/** Playback metrics collected for a session. */
class MediaMetricsListener {
    @JvmField
    var pendingPlayerError: PlaybackException? = null

    @JvmField
    var droppedFrames: Int = 0

    @JvmField
    var playedFrames: Int = 0

    @JvmField
    var ioErrorType: Int = 0
}

/** Relays a player's events; owner is the player. */
class PlayerEventRelay(@JvmField val owner: Player)
