/*
 * Fetches the profile through the view model's repository and posts it as a ProfileUser. Its
 * phone, balance and traffic fields are display strings built by the three formatters.
 */
package unnamed

import android.text.TextUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import java.text.DecimalFormat
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.screens.contentCategories.profile.ProfileViewModel
import life.com.by.tvplus.server.api.models.profile.ProfileResponse

internal class ProfileInfoLoader(
    private val viewModel: ProfileViewModel
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: ProfileViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    /** Launched from Java. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val profile = ScopeBuilders.withScope(RepositoryCall(viewModel.repository, 1)) as ProfileResponse
        // phoneLastTwoChars is the last two characters of username. A username shorter than 2 characters
        // makes substring throw.
        viewModel.mutableProfile.postValue(ProfileUser(
            phone = formatUsername(profile.username),
            phoneLastTwoChars = profile.username.substring(profile.username.length-2),
            balance = formatBalance(profile),
            traffic = formatTraffic(profile)
        ))
    }

    private fun formatUsername(username: String): String {
        // Only a 12-digit username is masked. The mask has exactly twelve # slots, so j ends at
        // the string's end; for example, 123456789012 becomes +123 (45) 678-90-12. Any other
        // username is returned unchanged.
        if (username.length == 12 && TextUtils.isDigitsOnly(username)) {
            val mask = "+### (##) ###-##-##"
            var formatted = ""
            var j = 0 // a counter for the input string to use later
            for (i in mask.indices) {
                val symbol = mask[i]
                if (symbol == '#') {
                    formatted += username[j++]
                } else {
                    formatted += symbol
                }
            }
            return formatted
        }
        return username
    }

    private fun formatBalance(profile: ProfileResponse): String {
        // The decimal point is swapped for a comma, so a balance of 12.5 shows as 12,5 followed by
        // a space and the currency string.
        val balance = profile.billing.balance.toString().replace(".", ",")
        val currency = viewModel.context.getString(R.string.user_balance_currency)
        return balance + ' ' + currency
    }

    private fun formatTraffic(profile: ProfileResponse): String {
        val traffic = profile.billing.traffic
        var text: String
        // A negative traffic value shows the no-data text.
        if (traffic < 0) {
            text = viewModel.context.getString(R.string.user_billing_no_data)
        } else if (traffic >= 1024) {
            text =
                DecimalFormat("##.##").format(traffic.toFloat() / 1024.0)
            text += " " + viewModel.context.getString(R.string.user_gigabyte)
        } else if (traffic >= 100) {
            text =
                DecimalFormat("0.##").format(traffic.toFloat() / 1024.0)
            text += " " +viewModel.context.getString(R.string.user_gigabyte)
        } else {
            text = "$traffic"
            text += " " +viewModel.context.getString(R.string.user_megabyte)
        }
        return text
    }

}
