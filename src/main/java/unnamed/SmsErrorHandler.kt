package unnamed

import life.com.by.tvplus.screens.authorization.AuthViewModel
import kotlin.coroutines.Continuation

/** What a failed SMS password request ends in: as [LoginErrorHandler], the general error message. */
class SmsErrorHandler(viewModel: AuthViewModel) : LoginErrorHandler(viewModel) {
    /** As created from Java (the trailing continuation is unused). */
    constructor(viewModel: AuthViewModel, continuation: Continuation<*>?) : this(viewModel)
}
