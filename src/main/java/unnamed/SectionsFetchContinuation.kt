package unnamed

class SectionsFetchContinuation(val client: ServerRepository) : suspend () -> Any? {

    /**
     * The result of getSections is returned as Any?, and client.api is read on every invocation.
     */
    override suspend fun invoke(): Any? {
        return client.api.getSections()
    }
}
