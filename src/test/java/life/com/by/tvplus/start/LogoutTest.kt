package life.com.by.tvplus.start

import android.content.Intent
import androidx.navigation.ActionOnlyNavDirections
import life.com.by.tvplus.TvplusActivity
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.screens.contentCategories.logout.LogoutConfirmationScreen
import life.com.by.tvplus.standin.StandInServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class LogoutTest {
    companion object {
        lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StandInServer.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private fun openConfirmation(activity: TvplusActivity): LogoutConfirmationScreen {
        // As the profile's "log out" menu item does.
        activity.viewModel.navigate(ActionOnlyNavDirections(R.id.fromCategoriesToLogoutConfirmation))
        Start.waitFor("logout confirmation") { Start.destination(activity) == R.id.logoutConfirmationFragment }
        return Start.shown(activity)
    }

    @Test
    fun cancelKeepsTheTokensAndConfirmRestartsSignedOut() {
        Start.prefs.edit().putString("token", server.tokenFor(Start.PHONE)).putString("refresh_token", "r").commit()
        val activity = Start.launch()
        Start.waitForTexts(activity, "signed-in headers") { "Favorites" in it }

        // Action 2 cancels the logout and action 1 confirms it.
        Start.click(openConfirmation(activity), 2)
        Start.waitFor("back on cancel") { Start.destination(activity) == R.id.contentCategoriesFragment }
        assertTrue(Start.prefs.contains("token"))

        Start.click(openConfirmation(activity), 1)
        // This is checked without waiting, right after Start.click has idled the main looper.
        assertTrue(!Start.prefs.contains("token") && !Start.prefs.contains("refresh_token"))
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(TvplusActivity::class.java.name, restart.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        assertTrue(activity.isFinishing)

        // The activity is rebuilt from the captured restart intent, as the system would launch it.
        val restarted = Robolectric.buildActivity(TvplusActivity::class.java, restart).setup().get()
        Start.waitForTexts(restarted, "signed-out headers") { "Sign in" in it && "Films" in it }
        assertTrue("Favorites" !in Start.texts(restarted))
    }
}
