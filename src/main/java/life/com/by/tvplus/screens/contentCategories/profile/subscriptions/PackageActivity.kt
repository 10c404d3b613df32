// Hosts a package's page (package_graph): loads the package named by the "packageId" extra and
// carries out the page's navigation requests.
package life.com.by.tvplus.screens.contentCategories.profile.subscriptions

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import life.com.by.tvplus.TvplusActivityViewModel
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.screens.contentCategories.profile.ProfileViewModel
import unnamed.ComponentActivityBase

/**
 * Waits for both the layout and the nav host before observing navigation.
 */
class PackageActivity : ComponentActivityBase() {
    /**
     * viewModels() scopes these to this activity, so they are separate from TvplusActivity's
     * instances.
     */
    private val activityViewModel: TvplusActivityViewModel by viewModels()
    private val profileViewModel: ProfileViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_package)
        val navHost = supportFragmentManager.findFragmentById(R.id.package_nav_host) as NavHostFragment
        // Each navigation value posted to this activity's view model is handed to the
        // package_nav_host controller.
        activityViewModel.navigation.observe(this, Observer { navHost.navController.navigate(it) })
        // With no extras, nothing is loaded. With extras that lack "packageId", getInt returns 0
        // and package 0 is requested.
        intent.extras?.let { profileViewModel.loadPackage(it.getInt("packageId")) }
    }
}
