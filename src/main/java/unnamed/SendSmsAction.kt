package unnamed

import life.com.by.tvplus.atv.R
import life.com.by.tvplus.screens.authorization.AuthViewModel
import life.com.by.tvplus.server.api.models.auth.AuthResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Requests an SMS code for the given phone number.
 * [invoke] calls the repository and posts the result
 * (success or error message) to [AuthViewModel.errorMessage].
 */
class SendSmsAction(private val model: AuthViewModel, private val phone: String) : suspend (CoroutineScope) -> Unit {
    /** As launched from Java (the trailing continuation is unused). */
    constructor(model: AuthViewModel, phone: String, continuation: Continuation<*>?) : this(model, phone)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val response = awaitCall(BackendRequest(model.authRepository, 1, phone)) as AuthResponse
        // Only an exact "OK" detail counts as success. Any other detail is posted verbatim as the
        // message, and postValue allows posting from any thread.
        if (response.detail == "OK") {
            model.errorMessage.postValue(model.appContext.getString(R.string.sms_sent))
        } else {
            model.errorMessage.postValue(response.detail)
        }
    }
}
