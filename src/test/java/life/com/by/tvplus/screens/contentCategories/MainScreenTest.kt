// Main screen: headers from the stand-in signed out and in, a section page's compilation rows, a card click
// and a "show all" card that opens the compilation's grid.
package life.com.by.tvplus.screens.contentCategories

import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Row
import androidx.navigation.fragment.NavHostFragment
import life.com.by.tvplus.TvplusActivity
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.screens.grid.GridActivity
import life.com.by.tvplus.screens.grid.GridScreen
import life.com.by.tvplus.screens.grid.GridViewModel
import life.com.by.tvplus.standin.StandInServer
import life.com.by.tvplus.pages.Pages
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ContentAdapter
import unnamed.DispatchHandler
import unnamed.DynamicContent
import unnamed.DynamicSectionFragment
import unnamed.SectionHeader
import unnamed.ShowAllView
import unnamed.load

/**
 * Runs under a 960x540 dp landscape television configuration, and all tests share one
 * StandInServer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class MainScreenTest {
    companion object {
        lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StandInServer.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /**
     * Sets the session first and then builds a new TvplusActivity, so each call leaves its own
     * activity. The screen is looked up again on every poll, so the one returned is from the check
     * that passed: the nav host's current fragment, once its header adapter is non-empty.
     */
    private fun launch(signedIn: Boolean): Pair<TvplusActivity, ContentCategoriesScreen> {
        Pages.signIn(server, if (signedIn) Pages.USER else null)
        val activity = Robolectric.buildActivity(TvplusActivity::class.java).setup().get()
        var screen: ContentCategoriesScreen? = null
        Pages.waitFor("main screen headers") {
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
            screen = host.childFragmentManager.primaryNavigationFragment as? ContentCategoriesScreen
            (screen?.sectionsAdapter?.size() ?: 0) > 0
        }
        return activity to screen!!
    }

    private fun headerKeys(screen: ContentCategoriesScreen): List<String> {
        val rows = screen.sectionsAdapter!!
        // Any row whose header is not a SectionHeader maps to "|", which is what the expected
        // lists use between groups.
        return (0 until rows.size()).map { ((rows.get(it) as Row).headerItem as? SectionHeader)?.key ?: "|" }
    }

    private fun openSection(screen: ContentCategoriesScreen, key: String): DynamicSectionFragment {
        // Selecting the header's position is what swaps in the section page. The page then loads
        // its rows, which this waits for.
        screen.setSelectedPosition(headerKeys(screen).indexOf(key))
        Pages.waitFor("section page $key") { ((screen.mainFragment as? DynamicSectionFragment)?.adapter?.size() ?: 0) > 0 }
        return screen.mainFragment as DynamicSectionFragment
    }

    @Test
    fun headersAreTheStandInSectionsWithSignInWhenSignedOutAndFavoritesProfileWhenSignedIn() {
        val (activity, signedOut) = launch(signedIn = false)
        assertEquals(listOf("tv-channels", "|", "films", "serials", "kids", "|", "auth_req"), headerKeys(signedOut))
        // Clicking the sign-in header opens sign-in.
        DispatchHandler(2, signedOut).onHeaderClicked(null, signedOut.sectionsAdapter!!.get(6) as Row)
        Pages.waitFor("sign-in screen") { activity.navController.currentDestination?.id == R.id.authFragment }

        // A second activity is launched signed in, and its headers are read from the new screen.
        val (_, signedIn) = launch(signedIn = true)
        assertEquals(listOf("tv-channels", "|", "films", "serials", "kids", "|", "favorites", "profile"), headerKeys(signedIn))
    }

    @Test
    fun sectionPageShowsItsCompilationRowsAndACardOpensItsContentPage() {
        val (activity, screen) = launch(signedIn = false)
        val page = openSection(screen, "films")

        // Every row of the section page is taken as a ListRow.
        val rows = page.adapter!!.unmodifiableList<ListRow>()
        // films_1 rows carry no title; other templates show the compilation's title and description.
        assertEquals(listOf(null, "Top rated"), rows.map { it.headerItem.name })
        // New films has more contents (12) than it sends: its row ends in "show all"; Top rated sends all.
        assertEquals(listOf(listOf("101", "102", "new-films"), listOf("102", "103")),
            rows.map { row -> (0 until row.adapter.size()).map { (row.adapter.get(it) as DynamicContent).id } })
        // Checks that the first card's presenter is a ContentAdapter.
        assertTrue(rows[0].adapter.getPresenter(rows[0].adapter.get(0)) is ContentAdapter)

        // Clicks the first card (101) of the first row through the page's own item listener.
        page.onItemViewClickedListener.onItemClicked(null, rows[0].adapter.get(0), null, rows[0])
        // peek does not consume the intent, so the next line still pops the content page's intent.
        // The grid wait below then sees only the intent that the show-all click starts.
        Pages.waitFor("content page") { shadowOf(activity).peekNextStartedActivity() != null }
        val extras = shadowOf(activity).nextStartedActivity.extras!!
        // The films section opens content with the "movies" section extra.
        assertEquals("movies", extras.getString("section"))
        assertEquals("101", extras.getString("id"))

        // The "show all" card opens the compilation's grid.
        val showAll = Pages.views(page.requireView(), ShowAllView::class.java).single()
        // single() also asserts that only one row ends in a show-all card: New films, the row that
        // sends fewer than all its contents.
        showAll.text.performClick()
        Pages.waitFor("grid") { shadowOf(activity).peekNextStartedActivity() != null }
        val grid = Robolectric.buildActivity(GridActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val gridScreen = (grid.supportFragmentManager.findFragmentById(R.id.grid_nav_host) as NavHostFragment)
            .childFragmentManager.fragments.first { it is GridScreen } as GridScreen
        Pages.waitFor("grid page") { (gridScreen.adapter?.size() ?: 0) > 0 }
        // Pairing the title with the ids lets one assertion compare both.
        assertEquals("New films" to listOf("101", "102"),
            gridScreen.title.toString() to (0 until gridScreen.adapter.size()).map { (gridScreen.adapter.get(it) as GridViewModel.Content).id })
    }

    @Test
    fun sectionRowsAreBuiltOnceWhenTheSharedCompilationsArePostedAgainAndCardsOfATemplateShareOnePresenter() {
        val (_, screen) = launch(signedIn = false)
        val page = openSection(screen, "films")
        // Another section's load posts the shared map again, with this section's blocks still in it.
        page.viewModel.load("serials")
        // The map holds one entry per loaded section, so a size of 2 means both loads have posted.
        Pages.waitFor("both sections loaded") { (page.viewModel.items.value as? Map<*, *>)?.size == 2 }
        // Still 2 rows after the repost, so the films rows were not added a second time.
        assertEquals(2, page.adapter!!.size())

        // Leanback tells card kinds apart by presenter instance: one per template lets cards be recycled.
        val cards = (page.adapter!!.get(0) as ListRow).adapter
        // assertSame compares by identity. Two cards of one template must return the very same
        // presenter object.
        assertSame(cards.getPresenter(cards.get(0)), cards.getPresenter(cards.get(1)))
    }
}
