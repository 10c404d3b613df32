// The TV channels page under the main screen's "tv-channels" header: one row of channel cards per
// category (ScreenCallback 2), reloaded every 60 s; a click is DispatchHandler 1.
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.activityViewModels
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ListRowPresenter
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import life.com.by.tvplus.TvplusActivityViewModel
import life.com.by.tvplus.screens.contentCategories.tvChannels.ChannelsViewModel

class TvChannelsFragment : RowsSupportFragment() {
    lateinit var settingsStorage: SettingsStorage
    val channelsViewModel: ChannelsViewModel by activityViewModels()
    val activityViewModel: TvplusActivityViewModel by activityViewModels()
    var adapter: RowAdapter? = null
    /**
     * The refresh runs on the main thread; removeCallbacks below matches by this same runnable
     * instance, so it must stay one field.
     */
    val handler = Handler(Looper.getMainLooper())
    val runnable = Runnable { loadChannels() }

    fun mainFragmentAdapter(): BrowseSupportFragment.MainFragmentAdapter<*> = mainFragmentAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set on attach, before onCreate runs; being lateinit, a read before attach throws.
        settingsStorage = AppDependencies.from(context).tokenStorage
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rows = RowAdapter(ListRowPresenter())
        adapter = rows
        setAdapter(rows)
        onItemViewClickedListener = DispatchHandler(1, this)
        // The fragment itself is the lifecycle owner, so channel updates reach the rows only while
        // it is started.
        channelsViewModel.channels.observe(this, ObserverAdapter(ScreenCallback(2, this), 0))
        // The first load happens on create; later reloads come from the 60 s refresh.
        loadChannels()
    }

    override fun onPause() {
        super.onPause()
        // Drops the pending refresh so no reload runs while the page is not resumed.
        handler.removeCallbacks(runnable)
    }

    override fun onResume() {
        super.onResume()
        // Back on the page: the next refresh is due again (each update schedules the one after).
        if (adapter?.size() != 0) {
            // Removing first keeps at most one refresh pending. A null adapter also passes the
            // check, since null != 0.
            handler.removeCallbacks(runnable)
            // 60000 ms is the 60 s refresh period.
            handler.postDelayed(runnable, 60000L)
        }
    }

    private fun loadChannels() {
        val viewModel = channelsViewModel
        // Runs in the view model's scope, so a started load is not cancelled by this fragment
        // pausing or being destroyed.
        viewModel.viewModelScope.launch {
            ChannelSectionsLoader(viewModel)()
        }
    }
}
