package unnamed

/** Helpers of AacReader and DispatchRunnable. */
object SetUtils {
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
