/*
 * Runs a Leanback live-TV playback screen. onCreate builds the rows adapter and the presenters
 * that draw the controls row and list rows. onViewCreated then registers row-host callbacks,
 * starts a task with three diff configs keyed by selected channel, selected program and watch-live
 * state, and observes channel events from the shared view model. Between onStart and onStop, a
 * main-looper handler ticks once a second.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import android.os.Handler
import android.os.Looper
import androidx.leanback.widget.Action
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ListRow
import androidx.lifecycle.lifecycleScope
import java.util.Timer
import kotlinx.coroutines.launch
import life.com.by.tvplus.screens.playerTv.PlayerTvViewModel
import life.com.by.tvplus.server.api.models.sections.ChannelResponse

class PlayerTvFragment : BaseRowsFragment() {
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var rowsAdapter: RowAdapter
    lateinit var controlsRow: PlaybackControlsRowState
    lateinit var fastForwardCycleAction: CycleAction
    lateinit var primaryActionsAdapter: RowAdapter
    lateinit var secondaryActionsAdapter: RowAdapter
    /**
     * May be null and is only cancelled here, in onStop.
     */
    var refreshTimer: Timer? = null
    @JvmField var epgItem: EpgItem? = null
    @JvmField var channelResponse: ChannelResponse? = null
    var channelPresenter: androidx.leanback.widget.PlaybackControlsRowPresenter? = null

    /**
     * Scoped to the host activity, so it is shared with that activity's other fragments and
     * outlives this fragment's view.
     */
    val playerViewModel: PlayerTvViewModel by activityViewModels()

    // The control actions (PlayerTvCallback creates them with the first channel).
    var nextChannelAction: Action? = null
    var previousChannelAction: Action? = null
    var playPauseAction: Action? = null
    var fastForwardAction: Action? = null
    var rewindAction: Action? = null
    var channelsAction: Action? = null
    var favoriteAction: Action? = null
    var nextProgramAction: Action? = null
    var previousProgramAction: Action? = null
    var videoTracksAction: Action? = null

    /** Whether playback is behind the live edge, so seeking forward is allowed (set every second). */
    @JvmField var behindLive = false
    val isSeekForwardAllowed: Boolean get() = behindLive

    /**
     * Evaluated on each read, so it is null while the fragment is detached or when the activity is
     * not a PlayerHost.
     */
    val playerIFace: PlayerHost? get() = getPlayerIface()

    // Refreshes position, buffer and the behind-live mark every second while started.
    private val refreshHandler = Handler(Looper.getMainLooper())
    private val refreshLoop: Runnable = object : Runnable {
        override fun run() {
            DispatchRunnable(21, this@PlayerTvFragment).run()
            // The loop reposts itself after each run, so ticks are about one second apart and
            // continue until removeCallbacks in onStop.
            refreshHandler.postDelayed(this, 1000L)
        }
    }

    override fun onStart() {
        super.onStart()
        // The first tick comes one second after start, not immediately.
        refreshHandler.postDelayed(refreshLoop, 1000L)
    }

    fun getPlayerIface(): PlayerHost? {
        // The activity is null while detached, and the is check is false for null, so this returns
        // null.
        return if (activity is PlayerHost) activity as PlayerHost else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so its fields survive a rotation.
        retainInstance = true
        val detailsPresenter = DetailsRowPresenter(0)
        val presenterSelector = ClassPresenterSelector()
        val channelPresenter = androidx.leanback.widget.PlaybackControlsRowPresenter(detailsPresenter)
        this.channelPresenter = channelPresenter
        channelPresenter.progressColor = ContextCompat.getColor(requireContext(), life.com.by.tvplus.atv.R.color.brand_red)
        channelPresenter.backgroundColor = ContextCompat.getColor(requireContext(), life.com.by.tvplus.atv.R.color.brand_black)
        // Rows are matched by item class: PlaybackControlsRowState items use the channel
        // presenter, ListRow items the second presenter.
        presenterSelector.addClassPresenter(PlaybackControlsRowState::class.java, this.channelPresenter)
        presenterSelector.addClassPresenter(ListRow::class.java, androidx.leanback.widget.ListRowPresenter(2))
        this.rowsAdapter = RowAdapter(presenterSelector)
        // From here on, rows added to rowsAdapter are drawn by the presenters registered above.
        setRowsAdapter(this.rowsAdapter)
    }

    override fun onStop() {
        super.onStop()
        refreshTimer?.cancel()
        // Stopping both keeps refreshes from running while the fragment is stopped;
        // removeCallbacks also drops a tick that is already queued.
        refreshHandler.removeCallbacks(refreshLoop)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rowsHost.register(RowsHostCallback())
        // Each config pairs a selector with a PlayerTvCallback in modes 1, 2 and 3 and the
        // same-item check; mode 0 serves the channel events observed below.
        val configs = mutableListOf<ListDiffConfig>().apply {
            add(
                ListDiffConfig(
                    SelectedChannelSelector.INSTANCE,
                    PlayerTvCallback(this@PlayerTvFragment, 1),
                    SameItemCheck.INSTANCE
                )
            )
            add(
                ListDiffConfig(
                    SelectedProgramSelector.INSTANCE,
                    PlayerTvCallback(this@PlayerTvFragment, 2),
                    SameItemCheck.INSTANCE
                )
            )
            add(
                ListDiffConfig(
                    WatchLiveSelector.INSTANCE,
                    PlayerTvCallback(this@PlayerTvFragment, 3),
                    SameItemCheck.INSTANCE
                )
            )
        }
        // Launched in the fragment's lifecycle scope, so the task is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch(block = OpenPlayerTask(this, AnimationEndCallback(23, configs), null))
        // Bound to the view lifecycle, so the observer is removed with the view and is not added
        // twice when the view is recreated.
        playerViewModel.channelEvents.observe(
            viewLifecycleOwner,
            ObserverAdapter(PlayerTvCallback(this, 0), 12)
        )
        // channelPresenter is set in onCreate, which runs before onViewCreated.
        channelPresenter?.onActionClickedListener = FragmentActionListener(25, this)
    }

    companion object {
        @JvmStatic
        fun addIfNotNull(rowAdapter: RowAdapter, obj: Any?) {
            if (obj != null) {
                rowAdapter.add(obj)
            }
        }

        @JvmStatic
        fun refreshItem(row: Action?, rowAdapter: RowAdapter) {
            // Redraws the row's first occurrence (after its state changed); a null or absent row
            // leaves the adapter unchanged.
            if (row != null && rowAdapter.items.indexOf(row) >= 0) {
                // For example, with items play, fastForward and rewind, passing rewind gives index
                // 2 and redraws a range of one item.
                rowAdapter.notifyArrayItemRangeChanged(rowAdapter.items.indexOf(row), 1)
            }
        }
    }
}
