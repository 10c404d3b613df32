package unnamed

class StreamUrlFetchContinuation(
    val client: ServerRepository,
    val channelId: String,
    val sourceId: String,
    val quality: String,
    val token: String,
    val language: String,
    val format: String
) : suspend () -> Any? {

    /**
     * client.api is read on each invocation, and the arguments are passed in constructor order.
     */
    override suspend fun invoke(): Any? {
        val api = client.api
        return api.getStreamUrlVOD(
            channelId, sourceId, quality, token, language, format
        )
    }
}
