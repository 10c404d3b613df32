// The types DispatchHandler's library parts (accept, apply, perform, getScore, create, get,
// onCommitContent, invoke) work on: media3 and java.util.function types under the names the file
// uses, and small types where no public one fits.
package unnamed

import android.content.ClipData
import android.content.ClipDescription
import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat
import androidx.media3.common.Format
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.extractor.text.CuesWithTiming as MediaCuesWithTiming

typealias Consumer<T> = java.util.function.Consumer<T>
typealias ValueMapper<T, R> = java.util.function.Function<T, R>
typealias InstanceSupplier<T> = java.util.function.Supplier<T>
typealias AnalyticsEventTime = androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
typealias LoadEventInfo = androidx.media3.exoplayer.source.LoadEventInfo
typealias MediaLoadData = androidx.media3.exoplayer.source.MediaLoadData
typealias CuesWithTiming = MediaCuesWithTiming
typealias ImmutableListBuilder = com.google.common.collect.ImmutableList.Builder<Any?>
typealias MediaCodecUtil = androidx.media3.exoplayer.mediacodec.MediaCodecUtil
typealias DefaultTrackSelectorParameters = DefaultTrackSelector.Parameters
typealias DecoderCounters = androidx.media3.exoplayer.DecoderCounters
typealias PlayerListener = Player.Listener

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
    fun create(rendererIndex: Int, trackGroup: TrackGroup, formatSupports: IntArray): RegularImmutableList
}

/** Told when an input method commits content (an image, a GIF ...); true when it was taken. */
interface CommitContentListener {
    fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean
}

/** An event delivered to a listener. */
interface ListenerEvent<T> {
    fun invoke(listener: T)
}

/** A codec as offered for a format (media3's MediaCodecInfo in info). */
class MediaCodecInfo(@JvmField val info: androidx.media3.exoplayer.mediacodec.MediaCodecInfo) {
    @JvmField
    val mimeType: String = info.mimeType

    /** Whether the codec supports the format's profile and level (media3's functional check). */
    fun isCodecProfileAndLevelSupported(format: Format, checkPerformance: Boolean): Boolean =
        info.isFormatFunctionallySupported(format)
}

/** A subtitle sample: its start time and its encoded cues. */
class SubtitleSample(@JvmField val timeUs: Long, @JvmField val data: ByteArray)

/** Turns cues into bytes (media3's CueEncoder). */
object CueEncoder {
    @JvmStatic
    fun encode(durationUs: Long, cues: List<androidx.media3.common.text.Cue>): ByteArray =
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
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }
}

/** Capacity growth of list builders. */
object ImmutableCollectionBuilder {
    /** At least minCapacity: the old capacity grown by half, plus one. */
    @JvmStatic
    fun expandedCapacity(oldCapacity: Int, minCapacity: Int): Int {
        require(minCapacity >= 0) { "cannot store more than Int.MAX_VALUE elements" }
        var capacity = oldCapacity + (oldCapacity shr 1) + 1
        if (capacity < minCapacity) capacity = Integer.highestOneBit(minCapacity - 1) shl 1
        if (capacity < 0) capacity = Int.MAX_VALUE
        return capacity
    }
}

/** A read-only list over the first size slots of an array. */
class RegularImmutableList(private val array: Array<Any?>, override val size: Int) : AbstractList<Any?>() {
    override fun get(index: Int): Any? {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("$index of $size")
        return array[index]
    }
}

/** Read-only lists. */
object ImmutableList {
    @JvmStatic
    fun asImmutableList(size: Int, contents: Array<Any?>): RegularImmutableList = RegularImmutableList(contents, size)
}

/** One image track of a group as the track selector sees it. */
class ImageTrackInfo(
    @JvmField val rendererIndex: Int,
    @JvmField val trackGroup: TrackGroup,
    @JvmField val trackIndex: Int,
    @JvmField val parameters: DefaultTrackSelectorParameters,
    @JvmField val formatSupport: Int
)

/** What an input method committed: the content URI, its description, an optional link and the platform object. */
open class InputContentInfoCompatImpl(
    @JvmField val contentUri: Uri,
    @JvmField val description: ClipDescription,
    @JvmField val linkUri: Uri?,
    @JvmField val inputContentInfo: Any?
) {
    /** Asks for read permission on the content URI (the platform object does it from API 25). */
    open fun requestPermission() {
        (inputContentInfo as? android.view.inputmethod.InputContentInfo)?.requestPermission()
    }
}

/** Content committed by an input method. */
class InputContentInfoCompat(@JvmField val impl: Any)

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
