/*
 * Suspending wrapper that sends the login parameters through the repository's API and returns the
 * result untyped.
 */
package unnamed

import life.com.by.tvplus.server.api.models.auth.LoginParams

class LoginCall(private val repository: ServerRepository, private val params: LoginParams) {


    suspend operator fun invoke() : Any {
        return repository.api.login(params)
    }
}
