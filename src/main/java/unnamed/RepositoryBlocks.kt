package unnamed

import kotlin.coroutines.Continuation

// The repository requests ScreenCallback (kinds 20, 9, 19) puts into a RetryConfig; the
// trailing Continuation is unused.

/** The main menu sections. */
class SectionsBlock(private val repository: ServerRepository, completion: Continuation<*>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = SectionsRequest(repository)()
}

/** The TV channels with their categories. */
class TvChannelsBlock(private val repository: ServerRepository, completion: Continuation<*>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = repository.getTvChannels()
}

/** The streamer (CDN) address. */
class StreamerBlock(private val repository: ServerRepository, completion: Continuation<*>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = StreamerNumberFetcher(repository).fetch()
}
