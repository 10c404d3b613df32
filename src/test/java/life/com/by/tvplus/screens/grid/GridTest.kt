// Contents grid: by filtration, by title, by package id, and a click
// that opens the content page.
package life.com.by.tvplus.screens.grid

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.screens.content.ContentDescriptionActivity
import life.com.by.tvplus.standin.StandInServer
import life.com.by.tvplus.pages.Pages
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GridTest {
    companion object {
        lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StandInServer.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /** Opens the grid with [extras]; returns it, its screen and the page it shows (title, content ids). */
    private fun open(extras: Intent.() -> Unit): Triple<GridActivity, GridScreen, Pair<String, List<String>>> {
        val app = RuntimeEnvironment.getApplication()
        Pages.signIn(server, Pages.USER)
        val activity = Robolectric.buildActivity(GridActivity::class.java, Intent(app, GridActivity::class.java).apply(extras)).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.grid_nav_host) as NavHostFragment
        val screen = host.childFragmentManager.fragments.first { it is GridScreen } as GridScreen
        Pages.waitFor("grid page") { (screen.adapter?.size() ?: 0) > 0 }
        val items = (0 until screen.adapter.size()).map { (screen.adapter.get(it) as GridViewModel.Content).id }
        return Triple(activity, screen, screen.title.toString() to items)
    }

    @Test
    fun showsTheContentsByFiltrationTitleAndPackageAndOpensOne() {
        // A content page's genre tag: Detective (3), titled by the tag.
        val (activity, screen, byGenre) = open { putExtra("title", "Detective"); putExtra("filtration", FiltrationObject(null, null, 3L, null)) }
        assertEquals("Detective" to listOf("201"), byGenre)
        // By title: the contents whose names match.
        assertEquals("Winter" to listOf("101"), open { putExtra("title", "Winter") }.third)
        // A package's "show all" (its Int id): the package's contents under its name.
        assertEquals("Basic" to listOf("101", "201"), open { putExtra("id", 1) }.third)

        // A click opens the content page (section, id) and closes the grid.
        screen.onItemClicked(null, screen.adapter.get(0), null, null)
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ContentDescriptionActivity::class.java.name, started.component!!.className)
        assertEquals("serials", started.getStringExtra("section"))
        assertEquals("201", started.getStringExtra("id"))
        assertTrue(activity.isFinishing)
    }
}
