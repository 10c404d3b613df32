package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The ways the code runs a backend request: each runs the request block off the main thread and
// hands back its result; a failure propagates to the caller.

suspend fun awaitCall(block: suspend () -> Any?): Any? = withContext(Dispatchers.IO) { block() }

suspend fun safeApiCall(block: suspend () -> Any?): Any? = awaitCall(block)

suspend fun execute(block: suspend () -> Any?): Any? = awaitCall(block)

@Suppress("UNCHECKED_CAST")
suspend fun <T> executeRequest(block: suspend () -> Any?): T = awaitCall(block) as T

suspend fun <T> apiCall(block: suspend () -> T): T = withContext(Dispatchers.IO) { block() }

object ScopeBuilders {
    suspend fun withScope(block: suspend () -> Any?): Any? = awaitCall(block)
}

/** A content request; [type] is "movies" or "serials". */
fun contentRequest(repository: ServerRepository, type: String, id: String, kind: Int): suspend () -> Any? =
    RepositoryQuery(repository, type, id, kind)

/** A VOD stream URL request (film or episode id). */
fun playbackUrlRequest(
    repository: ServerRepository, type: String, id: String, streamType: String,
    audioTrackIds: String, videoTrackIds: String, protocol: String
): suspend () -> Any? = VodStreamUrlRequest(repository, type, id, streamType, audioTrackIds, videoTrackIds, protocol)
