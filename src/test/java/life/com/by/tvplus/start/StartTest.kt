package life.com.by.tvplus.start

import android.os.Looper
import android.view.KeyEvent
import androidx.navigation.ActionOnlyNavDirections
import java.time.Duration
import life.com.by.tvplus.TvplusActivity
import life.com.by.tvplus.screens.contentCategories.ContentCategoriesScreen
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.screens.authorization.AuthScreen
import life.com.by.tvplus.standin.StandInServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import life.com.by.tvplus.TvplusActivityViewModel
import life.com.by.tvplus.screens.content.ContentDescriptionActivity
import unnamed.StateEvent

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class StartTest {
    companion object {
        lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StandInServer.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Test
    fun launcherShowsSignedOutHeadersFromTheStandInAndNavigates() {
        // The controller is kept so the window can be given focus before keys are sent.
        val controller = Robolectric.buildActivity(TvplusActivity::class.java).setup()
        val activity = controller.get()
        Start.waitForTexts(activity, "main screen headers") { "Films" in it && "Serials" in it }
        val texts = Start.texts(activity)
        // On failure, the message lists every text shown.
        assertTrue(texts.toString(), "TV channels" in texts && "Sign in" in texts && "Favorites" !in texts)

        // A key of the remote: the header that takes the focus is drawn at leanback's select scale (1.2).
        controller.windowFocusChanged(true)
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP))
        // Idling a full second lets the focus change and the header's scaling settle before scaleX
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The grid's focused child is the header that took the focus after DPAD_UP.
        val header = Start.shown<ContentCategoriesScreen>(activity).headersSupportFragment.verticalGridView.focusedChild
        assertEquals(1.2f, header.scaleX, 0.001f)

        activity.viewModel.navigate(ActionOnlyNavDirections(R.id.fromCategoriesToAuth))
        Start.waitFor("sign-in screen") { Start.destination(activity) == R.id.authFragment }
        assertTrue(Start.shown<Any>(activity) is AuthScreen)
        // Back on the sign-in screen pops the stack back to the categories screen.
        activity.onBackPressedDispatcher.onBackPressed()
        Start.waitFor("back to the main screen") { Start.destination(activity) == R.id.contentCategoriesFragment }
        assertEquals(R.id.contentCategoriesFragment, Start.destination(activity))
    }

    @Test
    fun screenStateOpensTheContentPageAndCloseAppFinishes() {
        val activity = Start.launch()
        activity.viewModel.publishState(StateEvent("movies", "101"))
        // The started activity is read with no looper idle in between, so publishState must start
        // it synchronously.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ContentDescriptionActivity::class.java.name, started.component!!.className)
        assertEquals("movies" to "101", started.getStringExtra("section") to started.getStringExtra("id"))

        activity.viewModel.events.value = TvplusActivityViewModel.Event.CloseApp
        // isFinishing is read right after the event is set, with no idling.
        assertTrue(activity.isFinishing)
    }
}
