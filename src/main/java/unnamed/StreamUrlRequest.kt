package unnamed

/** The live stream URL request of a channel; [start]/[end] (seconds) pick a recorded program ([kind] is always 1). */
class StreamUrlRequest(
    private val repository: ServerRepository, private val channelId: String,
    private val start: Long?, private val end: Long?, private val kind: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = repository.api.getStreamUrlTV(channelId, start, end)
}
