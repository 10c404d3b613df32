// The profile page's menu: items (id 0 subscriptions, 3 log out), their card holder and click.
package unnamed

import android.view.View
import androidx.leanback.widget.Presenter
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import life.com.by.tvplus.TvplusActivityViewModel
import life.com.by.tvplus.atv.R

data class ProfileMenu(val id: Int, val title: String, val iconRes: Int?)

typealias ProfileMenuItem = ProfileMenu

class ProfileMenuHolder(val view: ProfileMenuItemView) : Presenter.ViewHolder(view)

class ProfileMenuClickListener(
    private val adapter: ContentCategoryAdapter,
    private val item: ProfileMenu,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val action = when (item.id) {
            0 -> R.id.fromCategoriesToSubscriptionsList
            3 -> R.id.fromCategoriesToLogoutConfirmation
            else -> return
        }
        val activity = adapter.fragment.requireActivity()
        ViewModelProvider(activity)[TvplusActivityViewModel::class.java].navigate(ActionOnlyNavDirections(action))
    }
}
