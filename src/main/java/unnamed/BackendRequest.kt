/*
 * Runs one backend request, chosen by kind, when the block is invoked, casting arg to the type
 * that kind needs.
 */
package unnamed

import life.com.by.tvplus.server.api.models.auth.LoginParams
import life.com.by.tvplus.server.api.models.search.SearchParams

/** A backend request chosen by [kind]: 0 sign-in, 1 SMS password, 5 content search, 7 a channel. */
class BackendRequest(private val repository: ServerRepository, private val kind: Int, private val arg: Any?) : suspend () -> Any? {
    /**
     * An arg of the wrong type throws ClassCastException; kinds other than 0, 1, 5 and 7 throw
     * IllegalArgumentException.
     */
    override suspend fun invoke(): Any? = when (kind) {
        0 -> LoginCall(repository, arg as LoginParams)()
        1 -> repository.api.sendSms(arg as String)
        5 -> repository.api.search(arg as SearchParams)
        7 -> ChannelByIdFetcher(repository, arg as String).fetch()
        else -> throw IllegalArgumentException("kind $kind")
    }
}
