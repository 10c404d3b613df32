package unnamed

import life.com.by.tvplus.server.api.models.auth.LoginParams
import life.com.by.tvplus.server.api.models.search.SearchParams

/** A backend request chosen by [kind]: 0 sign-in, 1 SMS password, 5 content search, 7 a channel. */
class LoginCall2(private val owner: Any, private val kind: Int, private val arg: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind) {
        0 -> LoginCall(owner as ServerRepository, arg as LoginParams)()
        1 -> (owner as ServerRepository).api.sendSms(arg as String)
        5 -> (owner as ServerRepository).api.search(arg as SearchParams)
        7 -> ChannelByIdFetcher(owner as ServerRepository, arg as String).fetch()
        else -> throw IllegalArgumentException("kind $kind")
    }
}
