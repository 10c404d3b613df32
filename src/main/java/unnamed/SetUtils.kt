package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Alias of kotlinx.coroutines launch for Java callers; a null context or start means the default (the mask is the decompiled default-argument mask). */
object SetUtils {
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        @Suppress("UNUSED_PARAMETER") mask: Int,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    // Used by the library islands (AacReader):

    /** Reads an AAC AudioSpecificConfig at the reader's position (media3's AacUtil). */
    @JvmStatic
    @Throws(androidx.media3.common.ParserException::class)
    fun parseAudioConfig(reader: BitReader, forceReadToEnd: Boolean): AacConfig {
        val config = androidx.media3.extractor.AacUtil.parseAudioSpecificConfig(reader.bits, forceReadToEnd)
        return AacConfig(config.sampleRateHz, config.channelCount, config.codecs)
    }

    /** The finished set of a set builder (DispatchRunnable's invalidated table ids): the set itself. */
    @JvmStatic
    fun build(builder: IntArraySet): IntArraySet = builder
}
