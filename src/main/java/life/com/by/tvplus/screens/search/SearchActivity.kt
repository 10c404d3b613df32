/*
 * Hosts the search screen's navigation graph, fills the search view model's channel list from the
 * launch arguments, navigates to the description screen when the shared activity view model posts
 * a content bundle, and finishes when it posts CloseApp.
 */
package life.com.by.tvplus.screens.search

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import life.com.by.tvplus.TvplusActivityViewModel
import life.com.by.tvplus.atv.R
import unnamed.ComponentActivityBase
import unnamed.ScreenStateEvent

@AndroidEntryPoint
class SearchActivity : ComponentActivityBase() {

    private val tvplusViewModel by viewModels<TvplusActivityViewModel>()
    private val searchViewModel by viewModels<SearchViewModel>()

    lateinit var navController: NavController

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        val host = supportFragmentManager.findFragmentById(R.id.search_nav_host) as NavHostFragment
        // navController must be set before the observers below, since showContent reads it and an
        // unset lateinit throws.
        navController = host.navController

        // A state that is not a ScreenStateEvent fails the cast; one without contentState or
        // bundle causes no navigation.
        tvplusViewModel.uiState.observe(this) { state ->
            (state as ScreenStateEvent).contentState?.bundle?.let { showContent(it) }
        }

        tvplusViewModel.events.observe(this) { event ->
            when (event) {
                TvplusActivityViewModel.Event.CloseApp -> finish()
                else -> {}
            }
        }

        intent.extras?.let { bundle ->
            SearchActivityArgs.fromBundle(bundle).channelsBundle?.let {
                // Clearing first replaces the list, so a recreated activity does not append
                // duplicate channels to the surviving view model.
                searchViewModel.channels.clear()
                searchViewModel.channels.addAll(it.channels)
            }
        }
    }

    private fun showContent(bundle: Bundle) {
        // The content page of the result (its extras: section, id).
        navController.navigate(R.id.fromSearchToDescription, bundle)
    }
}
