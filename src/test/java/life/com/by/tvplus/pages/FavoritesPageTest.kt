// Favorites page: the stand-in's favorites by category, a click opens the content page, and a
// favorite removed elsewhere is gone when the page is opened again (the empty text instead).
package life.com.by.tvplus.pages

import androidx.leanback.widget.ListRow
import kotlinx.coroutines.runBlocking
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.screens.grid.GridViewModel
import life.com.by.tvplus.server.api.models.favorite.FavoriteParams
import life.com.by.tvplus.standin.StandInServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.FavoritesFragment
import unnamed.ToContentDescriptionDirections

@RunWith(RobolectricTestRunner::class)
class FavoritesPageTest {
    companion object {
        lateinit var server: StandInServer
        @BeforeClass @JvmStatic fun start() { server = StandInServer.start() }
        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    private fun rows(page: FavoritesFragment) = page.adapter!!.items.map { it as ListRow }

    @Test
    fun listOpenAndRemoved() {
        Pages.signIn(server, Pages.USER)
        val api = Pages.api
        // The favorite is added through the API before the page is created, so the first load
        // includes it.
        runBlocking { api.setVodFavStatus("movies", "101", FavoriteParams(true)) }

        val page = Pages.show(FavoritesFragment())
        // Rows can appear before their items, so the wait is for a row that holds at least one
        // item.
        Pages.waitFor("favorite rows") { rows(page).any { it.adapter.size() > 0 } }
        // single() fails unless exactly one category row is shown.
        val row = rows(page).single()
        val film = row.adapter.get(0) as GridViewModel.Content
        assertEquals("Films" to "Winter Road", row.headerItem.name to film.title)

        page.onItemViewClickedListener.onItemClicked(null, film, null, row)
        // The navigation may be posted after the click returns, so it is polled rather than read
        // at once.
        Pages.waitFor("navigation") { Pages.navigation(page.requireActivity()) != null }
        assertEquals(ToContentDescriptionDirections(page.getString(R.string.req_film_param), "101"),
            Pages.navigation(page.requireActivity()))

        runBlocking { api.setVodFavStatus("movies", "101", FavoriteParams(false)) }
        // A new fragment instance loads again from the server instead of reusing the first page's
        // rows.
        val again = Pages.show(FavoritesFragment())
        // With no favorites left, the page shows one row whose header is the no_favs text instead
        // of a category.
        Pages.waitFor("empty text") { rows(again).map { it.headerItem.name } == listOf(again.getString(R.string.no_favs)) }
    }
}
