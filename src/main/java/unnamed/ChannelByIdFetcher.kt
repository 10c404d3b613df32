/*
 * Wraps a single channel lookup by id on the repository's API.
 */
package unnamed

class ChannelByIdFetcher(
        private val repository: ServerRepository,
        private val channelId: String
) {
    suspend fun fetch() = repository.api.getChannelByID(channelId)
}
