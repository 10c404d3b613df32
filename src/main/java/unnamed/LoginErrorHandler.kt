package unnamed

import life.com.by.tvplus.atv.R
import life.com.by.tvplus.screens.authorization.AuthViewModel
import kotlin.coroutines.Continuation

/** What a failed sign-in or SMS password request (no connection, HTTP error) ends in: the general error message. */
open class LoginErrorHandler(private val viewModel: AuthViewModel) : (Throwable) -> Unit {
    /** As created from Java (the trailing continuation is unused). */
    constructor(viewModel: AuthViewModel, continuation: Continuation<*>?) : this(viewModel)

    override fun invoke(error: Throwable) {
        viewModel.errorMessage.postValue(viewModel.appContext.getString(R.string.general_error))
    }
}
