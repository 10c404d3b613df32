package unnamed

/** The stream URL request of a film or an episode ([movieType] "film" or "episode"). */
class VodStreamUrlRequest(
    val repository: ServerRepository,
    val movieType: String,
    val movieId: String,
    val streamType: String,
    val audioTracks: String,
    val videoTracks: String,
    val protocol: String
) : suspend () -> Any? {

    /**
     * repository.api is read on each invocation, and the arguments are passed in constructor order.
     */
    override suspend fun invoke(): Any? {
        return repository.api.getStreamUrlVOD(
            movieType, movieId, streamType, audioTracks, videoTracks, protocol
        )
    }
}
