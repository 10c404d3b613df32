package unnamed

/**
 * Holds the channel id so the channel can be fetched with no arguments.
 */
class ChannelByIdFetcher(
        private val holder: ServerRepository,
        private val channelId: String
) {
    suspend fun fetch() = holder.api.getChannelByID(channelId)
}
