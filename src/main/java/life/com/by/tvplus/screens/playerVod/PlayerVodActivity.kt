/*
 * Screen that plays a VOD item. It inflates a layout with a navigation host, reads the content
 * from the intent extras and picks the episode marked as selected. It then hands both to the view
 * model inside a coroutine.
 */
package life.com.by.tvplus.screens.playerVod

import android.os.Bundle

import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import life.com.by.tvplus.atv.R

import unnamed.AppDependencies
import unnamed.PlayerVodActivityArgs

@AndroidEntryPoint
class PlayerVodActivity : FragmentActivity() {
    /**
     * viewModels() uses the overridden defaultViewModelProviderFactory below to build this
     * instance.
     */
    private val viewModel: PlayerViewModel by viewModels()

    /** The view models come from the app's factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppDependencies.from(this).viewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player_vod)

        val playerNavHost = supportFragmentManager
            .findFragmentById(R.id.player_nav_host) as NavHostFragment
        // Read only for the getter's check that the controller exists
        playerNavHost.navController
        // Without extras, no content is set and the view model keeps its initial state.
        intent.extras?.let { extras ->
            PlayerVodActivityArgs.fromBundle(extras).contentArgument.let { content ->
                val selectedEpisode = content.contentEpisodes?.firstOrNull { it.isSelected }
                // Launched in the view model's scope, not the activity's, so the setup is tied to
                // the view model's lifetime.
                viewModel.viewModelScope.launch {
                    viewModel.setPlayerContent(content, selectedEpisode)
                }
            }
        }
    }
}
