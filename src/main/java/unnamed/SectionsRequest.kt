package unnamed

class SectionsRequest(val repository: ServerRepository) : suspend () -> Any? {

    /**
     * The result of getSections is returned as Any?, and repository.api is read on every invocation.
     */
    override suspend fun invoke(): Any? {
        return repository.api.getSections()
    }
}
