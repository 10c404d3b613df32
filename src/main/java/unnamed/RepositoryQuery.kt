package unnamed

/** The content request: [type] "movies" or "serials", [id] the content id ([kind] is always 2). */
class RepositoryQuery(
    private val repository: ServerRepository, private val type: String, private val id: String, private val kind: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = repository.api.getContent(type, id)
}
