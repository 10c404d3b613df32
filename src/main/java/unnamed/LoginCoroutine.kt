/*
 * Runs a login request as a suspend function that coroutine builders can launch directly, then
 * reports the outcome through the AuthViewModel. On success it stores the refresh and access
 * tokens in the view model's preferences and posts true to resultEvent. Otherwise it posts a
 * general error message.
 */
package unnamed

import life.com.by.tvplus.atv.R
import life.com.by.tvplus.screens.authorization.AuthViewModel
import life.com.by.tvplus.server.api.models.auth.AuthResponse
import life.com.by.tvplus.server.api.models.auth.LoginParams
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LoginCoroutine(
    val login: String,
    val password: String,
    val viewModel: AuthViewModel
) : suspend (CoroutineScope) -> Unit {
    /** As launched from Java (the trailing continuation is unused). */
    constructor(login: String, password: String, viewModel: AuthViewModel, continuation: Continuation<*>?) :
        this(login, password, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {

        val params = LoginParams(login, password)
        // The result is cast to AuthResponse, so any other result type throws ClassCastException.
        val authResponse =
            execute(
                BackendRequest(
                    viewModel.authRepository,
                    0,
                    params
                )
            ) as AuthResponse

        // Only the exact detail "OK" counts as success; the tokens go under "refresh_token" and
        // "token" through two separate asynchronous apply calls.
        if (authResponse.detail == "OK") {
            val refreshToken = authResponse.refresh_token
            val refreshEditor = viewModel.settingsStorage.preferences.edit()
            refreshEditor.putString("refresh_token", refreshToken)
            refreshEditor.apply()
            val accessToken = authResponse.access_token
            val accessEditor = viewModel.settingsStorage.preferences.edit()
            accessEditor.putString("token", accessToken)
            accessEditor.apply()
            viewModel.resultEvent.postValue(true)
        } else {
            viewModel.errorMessage.postValue(viewModel.appContext.getString(R.string.general_error))
        }
    }
}
