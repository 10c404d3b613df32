/*
 * Gets the streamer number through the repository's API as one suspend call.
 */
package unnamed

class StreamerNumberFetcher(val repository: ServerRepository) {

    suspend fun fetch() = repository.api.getStreamerNumber()

}
