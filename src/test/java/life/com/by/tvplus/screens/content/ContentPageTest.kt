// Content page: details of a stand-in content, favorite toggle, watch -> VOD player with the
// stand-in's stream URL; a serial's season rows and an episode; signed out, "sign in".
package life.com.by.tvplus.screens.content

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.Action
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.DetailsOverviewRow
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.SparseArrayObjectAdapter
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.runBlocking
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.pages.Pages
import life.com.by.tvplus.screens.playerVod.PlayerContent
import life.com.by.tvplus.screens.playerVod.PlayerVodActivity
import life.com.by.tvplus.server.api.models.sections.Episode
import life.com.by.tvplus.standin.StandInServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppDependencies
import unnamed.DispatchHandler

@RunWith(RobolectricTestRunner::class)
class ContentPageTest {
    /**
     * The server starts once before the first test of the class and stops after the last, so the
     * second test sees whatever the first left on it.
     */
    companion object {
        lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StandInServer.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /**
     * This is a getter, so each use asks Robolectric for the application again.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out: $what")
    }

    /**
     * Walks the tree depth first. A view that is not shown drops its whole subtree, and a leaf
     * that is not a TextView adds nothing. Buttons are TextViews, so button labels are collected
     * too.
     */
    private fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun open(section: String, id: String): ContentDescriptionActivity {
        // The screen reads the section and id extras. setup() runs create, start and resume, so
        // the nav host and its fragment exist on return.
        val intent = Intent(app, ContentDescriptionActivity::class.java).putExtra("section", section).putExtra("id", id)
        return Robolectric.buildActivity(ContentDescriptionActivity::class.java, intent).setup().get()
    }

    private fun screen(activity: ContentDescriptionActivity): ContentDescriptionScreen {
        val host = activity.supportFragmentManager.findFragmentById(R.id.content_nav_host) as NavHostFragment
        // The cast throws if the nav host's current destination is anything other than
        // ContentDescriptionScreen.
        return host.childFragmentManager.primaryNavigationFragment as ContentDescriptionScreen
    }

    /** Opens the page and waits for its rows. */
    private fun shown(section: String, id: String): Pair<ContentDescriptionActivity, ContentDescriptionScreen> {
        val activity = open(section, id)
        val screen = screen(activity)
        // Elvis binds tighter than >, so this reads (size ?: 0) > 0. While the adapter is missing
        // or is not an ArrayObjectAdapter, the count is 0 and polling continues.
        waitFor("rows of $section/$id") { (screen.adapter as? ArrayObjectAdapter)?.size() ?: 0 > 0 }
        return activity to screen
    }

    private fun rows(screen: ContentDescriptionScreen) = screen.adapter as ArrayObjectAdapter

    /**
     * The helpers below assume row 0 is the details overview row. The season rows start at index
     * 1.
     */
    private fun overview(screen: ContentDescriptionScreen) = rows(screen).get(0) as DetailsOverviewRow

    /**
     * The overview keeps its actions in a SparseArrayObjectAdapter keyed by action id. In these
     * tests 0 is "Sign in", 1 is watch, 3 is "Choose episode" and 4 is the favorite toggle.
     */
    private fun action(screen: ContentDescriptionScreen, id: Int) =
        (overview(screen).actionsAdapter as SparseArrayObjectAdapter).lookup(id) as Action

    private fun click(screen: ContentDescriptionScreen, item: Any, row: Any) {
        // The click goes through DispatchHandler's onItemClicked. The main looper is idled
        // afterwards, but nothing waits for the network, so callers poll with waitFor wherever a
        // server round trip follows.
        DispatchHandler(3, screen).onItemClicked(null, item, null, row as androidx.leanback.widget.Row)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun filmPageShowsDetailsTogglesFavoriteAndPlaysTheStandInStream() {
        Pages.signIn(server, Pages.USER)
        val (activity, screen) = shown("movies", "101")
        val texts = shownTexts(activity.window.decorView)
        // Checks membership only, so the order and any extra texts on the page don't matter.
        for (text in listOf("Winter Road", "2019", "Belarus", "A long drive home.", "7.1", "6.8", "12+", "Watch", "Add to favorites")) {
            assertTrue("$text in $texts", text in texts)
        }

        // Favorite: the stand-in's favorites and the button's label change.
        click(screen, action(screen, 4), overview(screen))
        waitFor("favorite on") { action(screen, 4).label1 == "Remove from favorites" }
        val favorites = runBlocking { AppDependencies.from(app).repository.api.getFavorites() }
        assertEquals(listOf("101"), favorites.flatMap { it.contents }.map { it.id.toString() })
        // The second click toggles the favorite back, and the test waits for the original label.
        click(screen, action(screen, 4), overview(screen))
        waitFor("favorite off") { action(screen, 4).label1 == "Add to favorites" }

        // Watch: the VOD player opens with this content and asks the stand-in for its stream.
        click(screen, action(screen, 1), overview(screen))
        // nextStartedActivity pops the intent that the watch click started. If nothing was
        // started, the !! on component throws.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerVodActivity::class.java.name, intent.component!!.className)
        // Building the player from that same intent hands it the exact extras the content page
        // set.
        val controller = Robolectric.buildActivity(PlayerVodActivity::class.java, intent).setup()
        val state = (controller.get().supportFragmentManager.fragments.first() as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment
            .let { it as life.com.by.tvplus.screens.playerVod.ExoVideoFragment }.getViewModel().stateFlow
        // A prefix match, so anything after the manifest path is not checked.
        waitFor("film stream URL") { state.value.streamUrl.url.startsWith(server.url + "vod/film/101/manifest.mpd") }
        assertEquals("101", state.value.content!!.contentID)
        // Pause, stop and destroy tear the player activity down before the test ends.
        controller.pause().stop().destroy()
    }

    @Test
    fun serialPageShowsSeasonRowsAndOpensAnEpisodeSignedOutOffersSignIn() {
        Pages.signIn(server, Pages.USER)
        val (activity, screen) = shown("serials", "201")
        // Every row after the overview is cast to ListRow, so any other kind of row makes this
        // throw. Only the first two headers are compared.
        val seasons = (1 until rows(screen).size()).map { rows(screen).get(it) as ListRow }
        assertEquals(listOf("Season 1", "Season 2"), seasons.take(2).map { it.headerItem.name })
        val episodes = (0 until seasons[0].adapter.size()).map { seasons[0].adapter.get(it) as Episode }
        assertEquals(listOf("2011", "2012"), episodes.map { it.id })
        assertEquals("Choose episode", action(screen, 3).label1)

        // "Choose episode" moves to the first season row; an episode opens the player on it.
        click(screen, action(screen, 3), overview(screen))
        // Position 1 is the first season row, right after the overview at 0.
        assertEquals(1, screen.rowsSupportFragment!!.selectedPosition)
        // Clicks the second episode (2012) inside the first season row.
        click(screen, episodes[1], seasons[0])
        val content = shadowOf(activity).nextStartedActivity.extras!!.getParcelable<PlayerContent>("contentArgument")!!
        // The player gets the whole season, in order, and exactly one of its episodes, the clicked
        // one, is marked selected.
        assertEquals(listOf("2011", "2012"), content.contentEpisodes!!.map { it.episodeId })
        assertEquals("2012", content.contentEpisodes!!.single { it.isSelected }.episodeId)

        // Signed out, the main button is "sign in" and opens the sign-in screen.
        Pages.signIn(server, null)
        val (signedOut, page) = shown("movies", "101")
        assertEquals("Sign in", action(page, 0).label1)
        click(page, action(page, 0), overview(page))
        val nav = (signedOut.supportFragmentManager.findFragmentById(R.id.content_nav_host) as NavHostFragment).navController
        // The switch to the sign-in destination is polled, since navigation may be posted.
        waitFor("sign-in screen") { nav.currentDestination?.id == R.id.authFragment }
    }
}
