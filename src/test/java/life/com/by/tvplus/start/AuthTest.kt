package life.com.by.tvplus.start

import android.os.Looper
import android.widget.TextView
import androidx.navigation.ActionOnlyNavDirections
import life.com.by.tvplus.TvplusActivity
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.screens.authorization.AuthScreen
import life.com.by.tvplus.standin.StandInServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class AuthTest {
    companion object {
        lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StandInServer.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /**
     * Waiting for "Sign in" first makes the categories screen the current destination, and
     * fromCategoriesToAuth is resolved from that destination when navigate runs.
     */
    private fun openSignIn(): Pair<TvplusActivity, AuthScreen> {
        val activity = Start.launch()
        Start.waitForTexts(activity, "sign-in entry") { "Sign in" in it }
        activity.viewModel.navigate(ActionOnlyNavDirections(R.id.fromCategoriesToAuth))
        Start.waitFor("sign-in screen") { Start.destination(activity) == R.id.authFragment }
        return activity to Start.shown(activity)
    }

    /**
     * Polls only the latest toast's text. An earlier toast with the same text would therefore
     * satisfy the wait at once, which is why the toasts are reset before general_error is expected
     * a second time.
     */
    private fun toast(activity: TvplusActivity, what: String, expected: Int) {
        Start.waitFor(what) { ShadowToast.getTextOfLatestToast() == activity.getString(expected) }
    }

    @Test
    fun signInStoresTokensAndLeavesForTheSignedInMainScreen() {
        val (activity, screen) = openSignIn()
        // The actions are drawn: each title at leanback's unselected text alpha (1.0).
        shadowOf(Looper.getMainLooper()).idle()
        // mapNotNull drops any action whose view has no title view; four titles, all at alpha 1,
        // are expected.
        val alphas = screen.actions.indices.mapNotNull { screen.getActionItemView(it)!!.findViewById<TextView>(R.id.guidedactions_item_title)?.alpha }
        assertEquals(listOf(1f, 1f, 1f, 1f), alphas)
        // The phone field already starts with "+375 ", so appending gives "+375 291234567", the
        // description checked two lines below.
        Start.type(screen, 1, "291234567", append = true) // after the "+375 " the field starts with
        Start.type(screen, 2, Start.PASSWORD)
        assertEquals("+375 291234567", screen.findActionById(1).description.toString())

        // In these tests action 4 submits the sign-in and action 3 asks for an SMS.
        Start.click(screen, 4)
        // A missing token reads as "", so a non-empty value means sign-in stored one.
        Start.waitFor("tokens stored") { Start.prefs.getString("token", "")!!.isNotEmpty() }
        assertTrue(Start.prefs.getString("refresh_token", "")!!.isNotEmpty())
        Start.waitForTexts(activity, "signed-in headers") { Start.destination(activity) == R.id.contentCategoriesFragment && "Favorites" in it }
        assertTrue("Sign in" !in Start.texts(activity))
    }

    @Test
    fun smsRequestForAKnownPhoneSaysSent() {
        val (activity, screen) = openSignIn()
        Start.type(screen, 1, "+375 29 123-45-67")
        Start.click(screen, 3)
        toast(activity, "sms_sent", R.string.sms_sent)
    }

    @Test
    fun wrongInputAndRefusedSignInShowErrorsAndStoreNoToken() {
        val (activity, screen) = openSignIn()
        // "+375 29 123-45" holds ten digits, two fewer than "+375 29 123-45-67". Both the sign-in
        // action and the SMS action answer it with the phone error.
        Start.type(screen, 1, "+375 29 123-45")
        Start.click(screen, 4)
        toast(activity, "10-digit phone", R.string.error_enter_correct_phone)
        Start.click(screen, 3)
        toast(activity, "10-digit phone, SMS", R.string.error_enter_correct_phone)

        Start.type(screen, 1, "+375 29 123-45-67")
        Start.click(screen, 4)
        // No password has been typed yet in this test, so the field is still blank.
        toast(activity, "blank password", R.string.error_enter_password)

        Start.type(screen, 2, "wrong")
        Start.click(screen, 4)
        toast(activity, "refused sign-in", R.string.general_error)
        assertEquals("", Start.prefs.getString("token", ""))
        assertEquals(R.id.authFragment, Start.destination(activity))

        // No connection: the failed call shows the general error, not a crash.
        server.stop()
        ShadowToast.reset()
        Start.type(screen, 2, Start.PASSWORD)
        Start.click(screen, 4)
        toast(activity, "no connection", R.string.general_error)
        assertEquals("", Start.prefs.getString("token", ""))
        server = StandInServer.start()
    }
}
