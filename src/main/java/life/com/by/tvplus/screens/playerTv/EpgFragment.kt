/*
 * Shows the selected channel's program guide as a one-column list, fed from the PlayerTvViewModel
 * it shares with PlayerTvActivity through activityViewModels. A collector bound to the view
 * lifecycle refills the list whenever the selected channel's EPG changes, then moves the selection
 * to the state's selected program. Clicks go to DispatchHandler 11.
 */
package life.com.by.tvplus.screens.playerTv

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.VerticalGridPresenter
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.DispatchHandler
import unnamed.EpgAdapterProvider

/** The program guide of the selected channel (the player's side panel); a click plays a recorded program. */
class EpgFragment : VerticalGridSupportFragment() {

    val playerTvViewModel: PlayerTvViewModel by activityViewModels()

    private val epgAdapter = ArrayObjectAdapter(EpgAdapterProvider())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One column with no zoom on focus; the presenter is set before the adapter and before any
        // view exists.
        gridPresenter = VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_NONE, false).apply { numberOfColumns = 1 }
        adapter = epgAdapter
        onItemViewClickedListener = DispatchHandler(11, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // distinctUntilChanged resets the list only when the EPG itself changes, not on every
            // state change such as a new stream URL.
            playerTvViewModel.stateFlow.map { it.selectedChannelEpg }.distinctUntilChanged().collect { epg ->
                epgAdapter.setItems(epg, null)
                // A negative index means no selected program, and the current selection is then
                // left unchanged.
                val selected = playerTvViewModel.stateFlow.value.indexOfSelectedProgram()
                if (selected >= 0) setSelectedPosition(selected)
            }
        }
    }
}
