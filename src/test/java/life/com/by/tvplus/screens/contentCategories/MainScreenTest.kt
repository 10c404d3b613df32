// Main screen (issue 8): headers from the stand-in signed out and in, a section page's compilation rows, a card click,
// and the section mapping rules.
package life.com.by.tvplus.screens.contentCategories

import android.view.ViewGroup
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Row
import androidx.navigation.fragment.NavHostFragment
import life.com.by.tvplus.TvplusActivity
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.server.api.models.sections.Compilations
import life.com.by.tvplus.standin.StandInServer
import life.com.by.tvplus.pages.Pages
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ContentAdapter
import unnamed.ContentCategoryAdapter
import unnamed.DispatchHandler
import unnamed.DynamicContent
import unnamed.DynamicSectionFragment
import unnamed.SectionHeader
import unnamed.ShowAllView
import unnamed.TemplateMapper
import unnamed.load
import unnamed.toTemplateBlock

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    companion object {
        lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StandInServer.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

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
        return (0 until rows.size()).map { ((rows.get(it) as Row).headerItem as? SectionHeader)?.key ?: "|" }
    }

    private fun openSection(screen: ContentCategoriesScreen, key: String): DynamicSectionFragment {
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

        val (_, signedIn) = launch(signedIn = true)
        assertEquals(listOf("tv-channels", "|", "films", "serials", "kids", "|", "favorites", "profile"), headerKeys(signedIn))
    }

    @Test
    fun sectionPageShowsItsCompilationRowsAndACardOpensItsContentPage() {
        val (activity, screen) = launch(signedIn = false)
        val page = openSection(screen, "films")

        val rows = page.adapter!!.unmodifiableList<ListRow>()
        // films_1 rows carry no title; other templates show the compilation's title and description.
        assertEquals(listOf(null, "Top rated"), rows.map { it.headerItem.name })
        assertEquals(listOf("101", "102"), rows[0].adapter.let { a -> (0 until a.size()).map { (a.get(it) as DynamicContent).id } })
        assertTrue(rows[0].adapter.getPresenter(rows[0].adapter.get(0)) is ContentAdapter)

        page.onItemViewClickedListener.onItemClicked(null, rows[0].adapter.get(0), null, rows[0])
        Pages.waitFor("content page") { shadowOf(activity).peekNextStartedActivity() != null }
        val extras = shadowOf(activity).nextStartedActivity.extras!!
        assertEquals("movies", extras.getString("section"))
        assertEquals("101", extras.getString("id"))
    }

    @Test
    fun sectionRowsAreBuiltOnceWhenTheSharedCompilationsArePostedAgainAndCardsOfATemplateShareOnePresenter() {
        val (_, screen) = launch(signedIn = false)
        val page = openSection(screen, "films")
        // Another section's load posts the shared map again, with this section's blocks still in it.
        page.viewModel.load("serials")
        Pages.waitFor("both sections loaded") { (page.viewModel.items.value as? Map<*, *>)?.size == 2 }
        assertEquals(2, page.adapter!!.size())

        // Leanback tells card kinds apart by presenter instance: one per template lets cards be recycled.
        val cards = (page.adapter!!.get(0) as ListRow).adapter
        assertSame(cards.getPresenter(cards.get(0)), cards.getPresenter(cards.get(1)))
    }

    @Test
    fun aShowAllCardEndsOnlyACompilationWithMoreContentsThanSentAndOpensItsGrid() {
        val (activity, screen) = launch(signedIn = false)
        val page = openSection(screen, "films")
        val full = Compilations("top", "Top", null, "films_2", null, 0, emptyList()).toTemplateBlock(page.requireContext())
        assertTrue(full.items.isEmpty())
        assertNull(full.subtitle)

        val cut = Compilations("top", "Top", "All the best", "films_2", null, 12, emptyList()).toTemplateBlock(page.requireContext())
        assertEquals("All the best", cut.subtitle)
        val showAll = cut.items.single()
        val presenter = TemplateMapper(page.requireContext(), page).getPresenter(showAll)
        assertTrue(presenter is ContentCategoryAdapter)

        val holder = presenter.onCreateViewHolder(page.view as ViewGroup)
        presenter.onBindViewHolder(holder, showAll)
        (holder.view as ShowAllView).text.performClick()
        Pages.waitFor("grid") { shadowOf(activity).peekNextStartedActivity() != null }
        val extras = shadowOf(activity).nextStartedActivity.extras!!
        assertEquals("top" to "Top", extras.getString("id") to extras.getString("title"))
    }
}
