// Profile page: the stand-in's user (phone, its avatar characters, balance, traffic) and the menu,
// whose items open the subscriptions list and the log-out confirmation.
package life.com.by.tvplus.pages

import android.view.ViewGroup
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.standin.StandInServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ProfileFragment
import unnamed.ProfileMenuItemView

@RunWith(RobolectricTestRunner::class)
class ProfilePageTest {
    companion object {
        lateinit var server: StandInServer
        @BeforeClass @JvmStatic fun start() { server = StandInServer.start() }
        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    /**
     * Menu items are the grid's direct children in view order, and each is cast to
     * ProfileMenuItemView.
     */
    private fun menu(page: ProfileFragment): List<ProfileMenuItemView> {
        val grid = page.binding!!.menuGridView as ViewGroup
        return (0 until grid.childCount).map { grid.getChildAt(it) as ProfileMenuItemView }
    }

    @Test
    fun userInfoAndMenu() {
        Pages.signIn(server, Pages.USER)
        val page = Pages.show(ProfileFragment())
        val binding = page.binding!!
        // The phone text stays empty until the profile request answers, so it marks the data as
        // loaded.
        Pages.waitFor("profile") { binding.userPhone.text.isNotEmpty() }
        // The avatar text is the phone number's last two digits, and the balance uses a comma
        // decimal separator followed by the currency.
        assertEquals(listOf("+375 (29) 123-45-67", "67", "12,5 BYN"),
            listOf(binding.userPhone.text, binding.userPhoneTwoChars.text, binding.balance.text).map { it.toString() })
        // Only the unit suffix is checked, so the traffic figure itself may have any format.
        assertEquals(true, binding.traffic.text.endsWith(page.getString(R.string.user_gigabyte)))

        // The menu is awaited on its own until both items exist.
        Pages.waitFor("menu") { menu(page).size == 2 }
        assertEquals(listOf(page.getString(R.string.profile_menu_subscriptions), page.getString(R.string.profile_menu_logout)),
            menu(page).map { it.title.text.toString() })
        menu(page)[0].performClick()
        Pages.waitFor("subscriptions") { Pages.navigation(page.requireActivity())?.actionId == R.id.fromCategoriesToSubscriptionsList }
        // The second click replaces the navigation value, so this wait sees the log-out action and
        // not the earlier one.
        menu(page)[1].performClick()
        Pages.waitFor("log-out") { Pages.navigation(page.requireActivity())?.actionId == R.id.fromCategoriesToLogoutConfirmation }
    }
}
