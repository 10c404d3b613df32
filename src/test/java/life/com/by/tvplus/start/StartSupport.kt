// Shared steps of the start, sign-in and logout tests: the launcher on the stand-in backend, the
// texts it shows, waiting for requests, and clicks on guided-step actions.
package life.com.by.tvplus.start

import android.os.Looper
import android.view.View
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.navigation.fragment.NavHostFragment
import life.com.by.tvplus.TvplusActivity
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.standin.StartScreenRun
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppDependencies

object Start {
    const val PHONE = "375291234567"
    const val PASSWORD = "secret1"

    val prefs get() = AppDependencies.from(RuntimeEnvironment.getApplication()).tokenStorage.preferences

    fun launch(): TvplusActivity = Robolectric.buildActivity(TvplusActivity::class.java).setup().get()

    fun texts(activity: TvplusActivity): List<String> = StartScreenRun.shownTexts(activity.window.decorView)

    /** Runs the main looper until [done] holds (requests answer on other threads). */
    fun waitFor(what: String, done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out: $what")
    }

    fun waitForTexts(activity: TvplusActivity, what: String, done: (List<String>) -> Boolean) =
        waitFor("$what; shown: ${texts(activity)}") { done(texts(activity)) }

    fun destination(activity: TvplusActivity) = activity.navController.currentDestination?.id

    /** The fragment main_graph shows now. */
    fun <F> shown(activity: TvplusActivity): F {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        @Suppress("UNCHECKED_CAST")
        return host.childFragmentManager.primaryNavigationFragment as F
    }

    /** Clicks the guided-step action [id] as the remote's OK does. */
    fun click(step: GuidedStepSupportFragment, id: Long) {
        shadowOf(Looper.getMainLooper()).idle()
        val view: View = step.getActionItemView(step.findActionPositionById(id))!!
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/**
 * Opens the editable description of action [id] (a click, as OK on the remote), replaces its text
 * with [text] ([append]: adds it to the text shown) and confirms it.
 */
fun Start.type(step: GuidedStepSupportFragment, id: Long, text: String, append: Boolean = false) {
    val position = step.findActionPositionById(id)
    step.getActionItemView(position)!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    val field = step.getActionItemView(position)!!.findViewById<android.widget.TextView>(R.id.guidedactions_item_description)!!
    if (append) field.append(text) else field.text = text
    field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_NEXT)
    shadowOf(Looper.getMainLooper()).idle()
}
