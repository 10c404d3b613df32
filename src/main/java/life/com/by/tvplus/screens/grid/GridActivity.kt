/*
 * Hosts the grid screen and turns a clicked card into a launch of the request screen. onCreate
 * inflates the layout and takes the nav controller from the grid nav host. It then wires two
 * observers on the shared activity view model: a StateEvent arriving in uiState is re-posted to
 * events as a StartRequest, and the events observer starts RequestActivity and closes this one.
 * Finally the launch extras decide which load the grid view model runs.
 */
package life.com.by.tvplus.screens.grid

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import life.com.by.tvplus.TvplusActivityViewModel
import life.com.by.tvplus.atv.R
import unnamed.ComponentActivityBase
import unnamed.GridScreenArgs
import unnamed.RequestActivity
import unnamed.ScreenStateEvent
import unnamed.StartRequest
import unnamed.StateEvent

@AndroidEntryPoint
class GridActivity : ComponentActivityBase() {

    /**
     * Assigned once in onCreate from the nav host; null before that.
     */
    private var navController: NavController? = null

    /**
     * Activity-scoped, so GridScreen's activityViewModels delegate gets this same instance and
     * shows what is loaded here.
     */
    private val gridViewModel: Lazy<GridViewModel> = viewModels<GridViewModel>()
    /**
     * Shared with GridScreen the same way, which is how its click reaches the observers below.
     */
    private val activityViewModel: Lazy<TvplusActivityViewModel> = viewModels<TvplusActivityViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_content_grid)

        val navHost: NavHostFragment = supportFragmentManager
            .findFragmentById(R.id.grid_nav_host) as NavHostFragment
        navController = navHost.navController


        // Values that are not a ScreenStateEvent, or whose content state is not a StateEvent, are
        // ignored.
        activityViewModel.value.uiState.observe(this,
        Observer<Any?> {
            // A card clicked on GridScreen (a StateEvent) opens its content page.
            val state = (it as? ScreenStateEvent)?.contentState
            if (state is StateEvent) activityViewModel.value.events.value = StartRequest(state.bundle)
        })

        activityViewModel.value.events.observe(this, Observer<Any?> {
            when (it) {
                is StartRequest -> {
                    val intent = RequestActivity.getStartIntent(this, it.content, false)
                    startActivity(intent)
                    // Finishing drops the grid from the back stack, so Back from the request
                    // screen does not return here.
                    finish()
                }
            }
        })

        // Without extras nothing is loaded and the grid stays empty.
        intent.extras?.let { bundle ->
                val filterArgs = GridScreenArgs.fromBundle(bundle)
                filterArgs.let {
                    val title = it.title
                    val filtration = it.filtration
                    // filtered contents first, then by id (a package or compilation), else by title
                    if (filtration != null) {
                        // A filtration wins even when a title or id is also present.
                        gridViewModel.value.loadContents(title, filtration)
                    } else if (title != null && it.id == null) {
                        gridViewModel.value.loadContents(title)
                    } else {
                        // Reached when there is no filtration and an id is set, or when both title
                        // and id are null, in which case null is passed.
                        gridViewModel.value.setContents(it.id)
                    }
                }
            }
    }
}
