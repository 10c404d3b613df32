package unnamed

import life.com.by.tvplus.server.api.models.search.SearchParams

/** A backend request chosen by [kind]: 1 the profile, 5 content search ([arg] the SearchParams). */
class RepositoryCall(private val repository: ServerRepository, private val kind: Int, private val arg: Any? = null) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind) {
        1 -> repository.api.getProfile()
        5 -> repository.api.search(arg as SearchParams)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
