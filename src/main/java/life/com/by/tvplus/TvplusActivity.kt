/*
 * Sets the layout first, then reads the NavController from the nav_host fragment in it, then gets
 * the activity-scoped view model and subscribes to its three LiveData streams for as long as the
 * activity lives. A navigation value is used once and then reset to null. A uiState event whose
 * content state is a PlayerVodScreen or a StateEvent starts the matching activity with that
 * state's bundle as extras. A String event shows a long toast, and CloseApp finishes the activity.
 */
package life.com.by.tvplus

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.screens.content.ContentDescriptionActivity
import life.com.by.tvplus.screens.playerVod.PlayerVodActivity
import unnamed.ComponentActivityBase
import unnamed.PlayerVodScreen
import unnamed.ScreenStateEvent
import unnamed.StateEvent

/**
 * The launcher: hosts main_graph (start: the main screen) and carries out what its screens ask
 * through [TvplusActivityViewModel]: navigation, opening the VOD player or a content page, toasts,
 * closing the app.
 */
class TvplusActivity : ComponentActivityBase() {
    lateinit var navController: NavController
    lateinit var viewModel: TvplusActivityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tvplus)
        // The nav_host fragment only exists once the layout is inflated, so this must follow
        // setContentView; the unchecked cast throws if that id holds any other kind of fragment.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
        // Scoped to this activity, so it survives configuration changes and is the same instance
        // that this activity's fragments get through activityViewModels.
        viewModel = ViewModelProvider(this)[TvplusActivityViewModel::class.java]

        viewModel.navigation.observe(this) { directions ->
            if (directions != null) {
                // Cleared first, so a recreated activity does not repeat the navigation.
                viewModel.navigation.value = null
                navController.navigate(directions)
            }
        }
        // Only a ScreenStateEvent carries a contentState; any other event gives null here, and
        // nothing is started.
        viewModel.uiState.observe(this) { event ->
            val state = (event as? ScreenStateEvent)?.contentState
            // The first branch that matches wins, so a PlayerVodScreen is tested before
            // StateEvent.
            val target = when (state) {
                is PlayerVodScreen -> PlayerVodActivity::class.java
                is StateEvent -> ContentDescriptionActivity::class.java
                else -> null
            }
            if (state != null && target != null) {
                // A state without a bundle still starts the target activity, just with an empty
                // set of extras.
                startActivity(Intent(this, target).putExtras(state.bundle ?: Bundle()))
            }
        }
        viewModel.events.observe(this) { event ->
            when (event) {
                is String -> Toast.makeText(this, event, Toast.LENGTH_LONG).show()
                // Other event values fall through the when and are ignored.
                TvplusActivityViewModel.Event.CloseApp -> finish()
            }
        }
    }
}
