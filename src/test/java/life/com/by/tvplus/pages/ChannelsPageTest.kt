// TV channels page (in the main screen): rows by category from the stand-in, the 60 s refresh, and a channel's click
// (player when available, subscriptions list when not, a toast when signed out).
package life.com.by.tvplus.pages

import android.os.Looper
import androidx.leanback.widget.ListRow
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.standin.StandInServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import life.com.by.tvplus.screens.contentCategories.ContentCategoriesScreen
import unnamed.CategoriesToPlayerDirections
import unnamed.Channel
import unnamed.TvChannelsFragment
import life.com.by.tvplus.server.api.models.favorite.FavoriteParams
import java.time.Duration
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
class ChannelsPageTest {
    /**
     * All tests of the class share one server, started before the first test and stopped after the
     * last.
     */
    companion object {
        lateinit var server: StandInServer
        @BeforeClass @JvmStatic fun start() { server = StandInServer.start() }
        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    private fun rows(page: TvChannelsFragment) = page.adapter!!.items.map { it as ListRow }
    private fun titles(page: TvChannelsFragment) = rows(page).map { it.headerItem.name }
    /**
     * Scans the rows in order and returns the first channel with exactly this title, paired with
     * its row. firstNotNullOf throws NoSuchElementException when no row has it.
     */
    private fun channel(page: TvChannelsFragment, title: String): Pair<ListRow, Channel> = rows(page).firstNotNullOf { row ->
        (0 until row.adapter.size()).map { row.adapter.get(it) as Channel }.firstOrNull { it.title == title }?.let { row to it }
    }
    /** The page as the main screen shows it (its first header, selected at start). */
    private fun openPage(): TvChannelsFragment {
        val screen = Pages.show(ContentCategoriesScreen())
        // The adapter fills after the requests answer, so this polls until at least one row
        // exists; a main fragment of another type counts as 0 rows.
        Pages.waitFor("channel rows") { (screen.mainFragment as? TvChannelsFragment)?.adapter?.size() ?: 0 > 0 }
        return screen.mainFragment as TvChannelsFragment
    }

    private fun click(page: TvChannelsFragment, title: String) = channel(page, title).let { (row, ch) ->
        page.onItemViewClickedListener.onItemClicked(null, ch, null, row)
        // Idling the main looper runs what the click posted, so the next assertion sees the
        // navigation or the toast.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun channelsByCategoryRefreshAndOpen() {
        Pages.signIn(server, Pages.USER)
        val api = Pages.api
        // The favorite is set before the page opens, so the first load already has the favorites
        // row.
        runBlocking { api.setChannelFavStatus("1", FavoriteParams(true)) }
        val page = openPage()
        val favorites = page.getString(R.string.fav_channels_category_title)
        assertEquals(listOf(favorites, "News", "Movies", "All channels"), titles(page))

        // unmarked elsewhere: the page's refresh after 60 s drops the favorites row
        runBlocking { api.setChannelFavStatus("1", FavoriteParams(false)) }
        // Moving the clock 60 seconds lets the page's periodic refresh fire; the new data arrives
        // later, so the rows are polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        Pages.waitFor("refreshed rows") { titles(page) == listOf("News", "Movies", "All channels") }

        click(page, "Cinema One") // in the user's package
        val open = Pages.navigation(page.requireActivity()) as CategoriesToPlayerDirections
        // The player gets a channel list in which only the clicked channel is selected.
        assertEquals(listOf("Cinema One" to true, "Cinema Gold" to false),
            open.channelsBundle.channels.map { it.channelName to it.isSelected })

        click(page, "Cinema Gold") // not in the user's packages
        // Each click replaces the navigation value, so this reads the action from the second
        // click.
        assertEquals(R.id.fromCategoriesToSubscriptionsList, Pages.navigation(page.requireActivity())!!.actionId)
    }

    @Test
    fun signedOutClickOnlyAsksToSignIn() {
        // With no phone, the user stays signed out.
        Pages.signIn(server, null)
        val page = openPage()
        click(page, "First News")
        assertEquals(page.getString(R.string.sign_in_required), ShadowToast.getTextOfLatestToast())
        // A signed-out click only shows the toast and posts no navigation.
        assertTrue(Pages.navigation(page.requireActivity()) == null)
    }
}
