// Search: the stand-in's contents and the channels whose names match, an empty result,
// and opening a content (its page) and a channel (the live TV player).
package life.com.by.tvplus.screens.search

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.screens.content.ContentDescriptionActivity
import life.com.by.tvplus.screens.grid.GridViewModel
import life.com.by.tvplus.screens.playerTv.CategoryObject
import life.com.by.tvplus.screens.playerTv.PlayerTvActivity
import life.com.by.tvplus.standin.StandInServer
import life.com.by.tvplus.pages.Pages
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.Channel

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    companion object {
        lateinit var server: StandInServer

        /**
         * StandInServer.start sets the system property tvplus.baseUrl to the server's URL before
         * any test in the class runs.
         */
        @BeforeClass @JvmStatic fun startServer() { server = StandInServer.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /**
     * Only the id, the title and availability vary. The other strings are empty and the number is
     * always 1.
     */
    private fun channel(id: String, title: String) =
        ChannelsBundle.Channel("", id, title, 1, "", "", "", "", isAvailable = true)

    @Test
    fun findsContentsAndChannelsAndOpensEither() {
        val app = RuntimeEnvironment.getApplication()
        Pages.signIn(server, Pages.USER)
        // Of these titles, only "Cinema One" and "Cinema Gold" contain "cinema".
        val bundle = ChannelsBundle(listOf(channel("1", "First News"), channel("2", "Cinema One"), channel("3", "Cinema Gold")))
        val intent = Intent(app, SearchActivity::class.java).putExtra("channelsBundle", bundle)
        val activity = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.search_nav_host) as NavHostFragment
        val screen = host.childFragmentManager.fragments.first { it is SearchFragment } as SearchFragment
        val vm = screen.searchViewModel

        // "city" matches content 201 and no channel title, so the channel results are an empty
        // list rather than null.
        screen.onQueryTextSubmit("city")
        Pages.waitFor("contents") { vm.searchResults.value?.map { it.id } == listOf("201") }
        assertEquals(emptyList<ChannelsBundle.Channel>(), vm.channelResults.value)
        // A free content (in no package) is one this user can watch.
        screen.onQueryTextSubmit("free")
        Pages.waitFor("free content") { vm.searchResults.value?.map { it.id } == listOf("103") }
        // The upper-case query still finds channels 2 and 3, so channel matching here ignores
        // case, while no content matches.
        screen.onQueryTextSubmit("CINEMA")
        Pages.waitFor("no contents") { vm.searchResults.value?.isEmpty() == true }
        assertEquals(listOf("2", "3"), vm.channelResults.value!!.map { it.id })
        // Nothing found: no rows, no error.
        screen.onQueryTextSubmit("nothing like this")
        // Also waiting for the adapter to reach size 0 checks that the rows shown are cleared, not
        // only the view model's list.
        Pages.waitFor("empty") { vm.searchResults.value?.isEmpty() == true && screen.resultsAdapter.size() == 0 }

        // A content opens its page, a channel the live TV player on it.
        screen.open(GridViewModel.Content("201", "City Detectives", "", 0f, "serial", 2018, "", null))
        // Idling runs the queued work so that the started activity can be read.
        shadowOf(Looper.getMainLooper()).idle()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(ContentDescriptionActivity::class.java.name, page.component!!.className)
        // The content's type "serial" is sent as section "serials".
        assertEquals("serials" to "201", page.getStringExtra("section") to page.getStringExtra("id"))
        // Opening a channel starts the live TV player with a CategoryObject holding only that
        // channel, keeping its title, id and availability.
        screen.open(Channel("", "2", "Cinema One", 2, "", "", "", "", null, 0, false, false, false, true))
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerTvActivity::class.java.name, player.component!!.className)
        // getParcelableExtra(String) is deprecated from API 33 in favour of the overload that
        // takes a class.
        @Suppress("DEPRECATION")
        val channels = player.getParcelableExtra<CategoryObject>("channelsBundle")!!.channels
        assertEquals(listOf(CategoryObject.Channel("Cinema One", "2", "", true)), channels)
    }
}
