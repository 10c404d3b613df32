// Subscriptions list -> package page -> unsubscribe / subscribe (unpaid) on the stand-in, and a
// package's channel: the player while subscribed, the subscribe message when not; a film: its page.
package life.com.by.tvplus.pages

import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ListRow
import kotlinx.coroutines.runBlocking
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.screens.contentCategories.profile.subscriptions.PackageActivity
import life.com.by.tvplus.screens.contentCategories.profile.subscriptions.SubscriptionsListActivity
import life.com.by.tvplus.server.api.models.profile.PackageResponse
import life.com.by.tvplus.standin.StandInServer
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import unnamed.FilmCardViewHolder
import unnamed.PackageCardView
import unnamed.PackageToContentDirections
import unnamed.PackageToPlayerDirections

/**
 * Runs with television landscape qualifiers at 960 × 540 dp, so the pages use their TV resources.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class SubscriptionsPagesTest {
    companion object {
        lateinit var server: StandInServer
        @BeforeClass @JvmStatic fun start() { server = StandInServer.start() }
        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    /**
     * The fragment in the given host container holds the rows page as its first child fragment;
     * the cast fails if that child is anything else.
     */
    private fun page(activity: FragmentActivity, host: Int) =
        activity.supportFragmentManager.findFragmentById(host)!!.childFragmentManager.fragments[0] as RowsSupportFragment
    private fun rows(page: RowsSupportFragment) = (0 until page.adapter.size()).map { page.adapter.get(it) as ListRow }
    private fun items(row: ListRow) = (0 until row.adapter.size()).map { row.adapter.get(it) }
    private fun click(page: RowsSupportFragment, row: ListRow, item: Any) {
        page.onItemViewClickedListener.onItemClicked(null, item, null, row)
        shadowOf(Looper.getMainLooper()).idle()
    }
    /**
     * The package on the package page is the first item of the first row. It is read again on each
     * call, so a replaced item is seen.
     */
    private fun shown(page: RowsSupportFragment) = items(rows(page)[0])[0] as PackageResponse

    @Test
    fun listPackageAndSubscriptionChanges() {
        Pages.signIn(server, Pages.USER)
        val list = Robolectric.buildActivity(SubscriptionsListActivity::class.java).setup().get()
        val packages = page(list, R.id.subscriptions_nav_host)
        // Rows can appear before all their items load, so the wait needs both two rows and items
        // in the second row.
        Pages.waitFor("package rows") { packages.adapter.size() == 2 && items(rows(packages)[1]).isNotEmpty() }
        assertEquals(listOf(listOf("Basic"), listOf("Premium", "Archive")),
            rows(packages).map { row -> items(row).map { (it as PackageResponse).name } })
        // The state mark as shown: green for the active package, grey for an inactive one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Builds a map from each card's trimmed package name to the solid color its active-state
        // drawable currently shows.
        val marks = Pages.views(list.window.decorView, PackageCardView::class.java).associate { card ->
            card.packageName.text.trim().toString() to ((card.findViewById<View>(R.id.packageActiveIcon)!!.background.current as GradientDrawable).color!!.defaultColor)
        }
        assertEquals(list.getColor(R.color.package_active_color), marks["Basic"])
        assertEquals(list.getColor(R.color.package_inactive_color), marks["Premium"])

        click(packages, rows(packages)[0], items(rows(packages)[0])[0])
        val opened = shadowOf(list).nextStartedActivity
        // Opening a package starts PackageActivity with the package id as an int extra; the
        // default 0 would mean the extra is absent.
        assertEquals(1, opened.getIntExtra("packageId", 0))

        // The activity is built from the started intent, so it reads the same package id.
        val activity = Robolectric.buildActivity(PackageActivity::class.java, opened).setup().get()
        val pkg = page(activity, R.id.package_nav_host)
        // The package page has three rows: the package itself, its channels and its films.
        Pages.waitFor("package page") { pkg.adapter.size() == 3 }
        assertEquals(true, shown(pkg).active)
        val channels = rows(pkg)[1]
        click(pkg, channels, items(channels)[0])
        // While subscribed, a channel click opens the player with that single channel, id 2.
        assertEquals("2", (Pages.navigation(activity) as PackageToPlayerDirections).channelsBundle.channels.single().channelId)

        val films = rows(pkg)[2]
        click(pkg, films, items(films)[0])
        assertEquals(PackageToContentDirections(activity.getString(R.string.req_film_param), "101"), Pages.navigation(activity))
        // The films row's card, reused for a serial with no rating or seasons, keeps no line of the film.
        val film = items(films)[0] as PackageResponse.Content
        // The presenter is looked up per item, so the film's own card presenter is exercised.
        val cards = films.adapter.getPresenter(film)
        val card = cards.onCreateViewHolder(FrameLayout(activity)) as FilmCardViewHolder
        cards.onBindViewHolder(card, film)
        // Rebinding the same holder with a serial that has no rating checks that binding clears
        // both lines instead of keeping the film's text.
        cards.onBindViewHolder(card, film.copy(type = activity.getString(R.string.content_type_serial), rating = null))
        assertEquals(listOf("", ""), listOf(card.card.contentRating.text.toString(), card.card.contentAdditionalInfo.text.toString()))

        // Clicking the package item toggles the subscription; here it unsubscribes the active
        // package.
        click(pkg, rows(pkg)[0], shown(pkg)) // unsubscribe
        Pages.waitFor("unsubscribed") { !shown(pkg).active }
        val api = Pages.api
        // The server's state is checked as well, not only the page's copy.
        assertEquals(false, runBlocking { api.getPackage(1) }.active)
        click(pkg, channels, items(channels)[0])
        // Once the package is inactive, a channel click shows the subscribe message instead of
        // opening the player.
        assertEquals(activity.getString(R.string.subscribe_stub_message), ShadowToast.getTextOfLatestToast())

        val before = shown(pkg)
        click(pkg, rows(pkg)[0], before) // subscribe, unpaid: the stand-in keeps it inactive
        // This waits for a new response object by identity, because the active flag stays the same
        // for an unpaid subscribe.
        Pages.waitFor("answer") { shown(pkg) !== before }
        assertEquals(false, shown(pkg).active)
    }
}
