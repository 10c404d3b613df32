// Shared steps of the page and screen tests: a host activity, a signed-in (or signed-out) user on
// the stand-in server, and waiting for the requests.
package life.com.by.tvplus.pages

import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import life.com.by.tvplus.TvplusActivityViewModel
import life.com.by.tvplus.standin.StandInServer
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppDependencies
import unnamed.ComponentActivityBase

/** A plain activity with the app's view-model factory, to show one page. */
class PageHost : ComponentActivityBase()

object Pages {
    const val USER = "375291234567" // package 1 (Basic) active

    /** The app's backend client. */
    val api get() = AppDependencies.from(RuntimeEnvironment.getApplication()).repository.api

    fun signIn(server: StandInServer, phone: String?) {
        val token = if (phone == null) "" else server.tokenFor(phone)
        AppDependencies.from(RuntimeEnvironment.getApplication()).tokenStorage.preferences.edit()
            .putString("token", token).commit()
    }

    fun <F : Fragment> show(page: F): F {
        val host = Robolectric.buildActivity(PageHost::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page
    }

    /** Runs the main looper, moving the clock by [step] each time, until [done] holds (requests answer on other threads). */
    fun waitFor(what: String, step: Duration = Duration.ZERO, done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(step)
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out: $what")
    }

    /** The views of [type] under [root], in view order. */
    fun <V : View> views(root: View, type: Class<V>): List<V> = when {
        type.isInstance(root) -> listOf(type.cast(root)!!)
        root is ViewGroup -> (0 until root.childCount).flatMap { views(root.getChildAt(it), type) }
        else -> emptyList()
    }

    fun navigation(activity: FragmentActivity): NavDirections? =
        ViewModelProvider(activity)[TvplusActivityViewModel::class.java].navigation.value
}
