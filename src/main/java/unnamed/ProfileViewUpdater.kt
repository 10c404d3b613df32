// Observer bodies of the profile page: kind 1 shows the user (ProfileUser), kind 2 the menu
// (a list of ProfileMenu), kind 0 the languages (the page shows none).
package unnamed

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter

class ProfileViewUpdater(private val fragment: ProfileFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.binding ?: return
        when (kind) {
            1 -> {
                val user = value as ProfileUser
                binding.userPhone.text = user.phone
                binding.userPhoneTwoChars.text = user.phoneLastTwoChars
                binding.balance.text = user.balance
                binding.traffic.text = user.traffic
            }
            2 -> {
                val items = ArrayObjectAdapter(ContentCategoryAdapter(fragment, 1))
                items.addAll(0, value as List<*>)
                binding.menuGridView.adapter = ItemBridgeAdapter(items)
            }
        }
    }
}
