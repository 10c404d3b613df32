package unnamed

import life.com.by.tvplus.screens.authorization.AuthViewModel
import kotlin.coroutines.Continuation

/** What a failed SMS password request ends in: as [LoginStart], the general error message. */
class SmsRequestStart(viewModel: AuthViewModel) : LoginStart(viewModel) {
    /** As created from Java (the trailing continuation is the decompiled lambda's). */
    constructor(viewModel: AuthViewModel, continuation: Continuation<*>?) : this(viewModel)
}
