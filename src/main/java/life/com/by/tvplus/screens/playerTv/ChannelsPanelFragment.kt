package life.com.by.tvplus.screens.playerTv

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.VerticalGridPresenter

/** The in-player channel list (the player's side panel): a click switches to that channel. */
class ChannelsPanelFragment : VerticalGridSupportFragment() {

    private val playerTvViewModel: PlayerTvViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gridPresenter = VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_NONE, false).apply { numberOfColumns = 1 }
        val channels = ArrayObjectAdapter(ChannelNamePresenter())
        channels.addAll(0, playerTvViewModel.stateFlow.value.channels)
        adapter = channels
        onItemViewClickedListener = OnItemViewClickedListener { _, item, _, _ ->
            playerTvViewModel.selectChannel((item as CategoryObject.Channel).channelId)
            (activity as? PlayerTvActivity)?.showPanel(null)
        }
    }

    /** A channel's name. */
    private class ChannelNamePresenter : Presenter() {
        override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
            ViewHolder(TextView(parent.context).apply { isFocusable = true; isFocusableInTouchMode = true; setPadding(24, 12, 24, 12) })

        override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
            (viewHolder.view as TextView).text = (item as CategoryObject.Channel).channelName
        }

        override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
    }
}
