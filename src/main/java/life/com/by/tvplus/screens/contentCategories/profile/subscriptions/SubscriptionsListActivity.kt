// Hosts the subscriptions list (subscriptions_graph) and carries out its navigation requests.
package life.com.by.tvplus.screens.contentCategories.profile.subscriptions

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import life.com.by.tvplus.TvplusActivityViewModel
import life.com.by.tvplus.atv.R
import unnamed.ComponentActivityBase

/**
 * Uses the same navigation wiring as PackageActivity but loads nothing itself.
 */
class SubscriptionsListActivity : ComponentActivityBase() {
    private val activityViewModel: TvplusActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscriptions)
        val navHost = supportFragmentManager.findFragmentById(R.id.subscriptions_nav_host) as NavHostFragment
        // Navigation values go to the subscriptions_nav_host controller. The view model is this
        // activity's own instance, not the launcher's.
        activityViewModel.navigation.observe(this, Observer { navHost.navController.navigate(it) })
    }
}
