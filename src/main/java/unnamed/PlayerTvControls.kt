// The live TV player's controls: the leanback names PlayerTvFragment uses, the state selectors and
// the callbacks that rebuild the controls row when the channel, program or live mode changes.
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.leanback.app.PlaybackSupportFragment
import androidx.leanback.media.PlaybackGlueHost
import androidx.leanback.widget.Action
import androidx.leanback.widget.ControlButtonPresenterSelector
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.PlaybackControlsRow
import androidx.leanback.widget.Presenter
import kotlinx.coroutines.flow.FlowCollector
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.screens.playerTv.PlayerTvActivity
import life.com.by.tvplus.screens.playerTv.PlayerTvState
import life.com.by.tvplus.server.api.models.sections.ChannelResponse

typealias PlayerIFace = PlayerHost
typealias PlayerControlsFragment = PlayerTvFragment
typealias FragmentActionListener = DispatchHandler

/** The controls fragment's base: a leanback playback fragment over a rows adapter. */
abstract class BaseRowsFragment : PlaybackSupportFragment() {
    fun setRowsAdapter(adapter: ObjectAdapter) = setAdapter(adapter)

    /** The host the controls report their lifecycle to (the fragment itself). */
    val rowsHost: BaseRowsFragment get() = this

    fun register(callback: PlaybackGlueHost.HostCallback) = setHostCallback(callback)
}

/** The fragment's host callback (no glue: the player lives in the activity). */
class RowsHostCallback : PlaybackGlueHost.HostCallback()

/** The controls row's base: a leanback PlaybackControlsRow over its item. */
open class BaseRow : PlaybackControlsRow {
    constructor() : super()
    constructor(item: Any?) : super(item)
}

/** The selected channel. */
class SelectedChannelSelector : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = (state as PlayerTvState).selectedChannel

    companion object {
        @JvmField
        val INSTANCE = SelectedChannelSelector()
    }
}

/** The selected program. */
class SelectedProgramSelector : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = (state as PlayerTvState).selectedProgram

    companion object {
        @JvmField
        val INSTANCE = SelectedProgramSelector()
    }
}

/** Whether the user watches the program on the air (the state's isUserWatchLive property). */
class WatchLiveSelector : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = IsUserWatchLiveProperty.INSTANCE.get(state)

    companion object {
        @JvmField
        val INSTANCE = WatchLiveSelector()
    }
}

/** Equal values count as the same. */
class SameItemCheck : (Any?, Any?) -> Boolean {
    override fun invoke(old: Any?, new: Any?): Boolean = old == new

    companion object {
        @JvmField
        val INSTANCE = SameItemCheck()
    }
}

/** A kind and the object it carries (23: the state collector's list of ListDiffConfig). */
class AnimationEndCallback(@JvmField val kind: Int, @JvmField val payload: Any?)

/** Collects a player's state: for each config, calls its callback with the selected value when that value changes. */
class StateCollector(private val callback: AnimationEndCallback, private val kind: Int) : FlowCollector<Any?> {
    private val last = HashMap<ListDiffConfig, Any?>()

    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        for (config in callback.payload as List<ListDiffConfig>) {
            val selected = config.selector.invoke(value)
            if (!last.containsKey(config) || config.diffStrategy.invoke(last[config], selected) != true) {
                last[config] = selected
                config.callback.invoke(selected)
            }
        }
    }
}

/** The channel and program the controls row shows. */
class ChannelInfo(val title: String?, val subtitle: String?, val logoUrl: String?, val description: String?)

class ChannelInfoViewHolder(val contentView: View) : Presenter.ViewHolder(contentView) {
    val titleView: TextView = contentView.findViewById(R.id.title)!!
    val subtitleView: TextView = contentView.findViewById(R.id.subtitle)!!
    val logoView: ImageView = contentView.findViewById(R.id.logo)!!
    val descriptionView: TextView = contentView.findViewById(R.id.description)!!
}

/**
 * The controls fragment's callbacks: 0 shows a message of the view model, 1-3 (channel, program,
 * live mode changed) rebuild the controls row.
 */
class PlayerTvCallback(private val fragment: PlayerTvFragment, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> if (value != null) Toast.makeText(fragment.requireContext(), value.toString(), Toast.LENGTH_SHORT).show()
            1 -> {
                fragment.channelResponse = value as ChannelResponse?
                showRow()
            }
            2 -> {
                fragment.epgItem = value as EpgItem?
                showRow()
            }
            else -> showRow()
        }
        return Unit
    }

    private fun showRow() {
        val channel = fragment.channelResponse ?: return
        val context = fragment.context ?: return
        val program = fragment.epgItem
        val info = ChannelInfo(channel.title, program?.title ?: context.getString(R.string.no_program_item_text),
            channel.icon, program?.description)
        val row = PlaybackControlsRowState(info)
        if (fragment.nextChannelAction == null) createActions(context)
        row.setPrimaryActionsAdapter(fragment.primaryActionsAdapter)
        row.setSecondaryActionsAdapter(fragment.secondaryActionsAdapter)
        // A program's length is its duration; the position comes from the 1 s refresh.
        if (program != null) row.setDuration((program.endTime - program.startTime) * 1000L)
        fragment.favoriteAction?.icon = ContextCompat.getDrawable(context,
            if (channel.favorite) R.drawable.ic_favorite_white else R.drawable.ic_favorite_border_white_24dp)
        fragment.secondaryActionsAdapter.notifyArrayItemRangeChanged(0, fragment.secondaryActionsAdapter.size())
        fragment.controlsRow = row
        if (fragment.rowsAdapter.size() == 0) fragment.rowsAdapter.add(row) else fragment.rowsAdapter.replace(0, row)
    }

    private fun createActions(context: android.content.Context) {
        val f = fragment
        f.previousChannelAction = PlaybackControlsRow.SkipPreviousAction(context)
        f.rewindAction = CycleAction(context, 7)
        f.playPauseAction = PlaybackControlsRow.PlayPauseAction(context)
        // The forward action shows (index 0) or greys out (index 1) whether the stream is behind live.
        f.fastForwardCycleAction = CycleAction(context, 0)
        f.fastForwardAction = f.fastForwardCycleAction
        f.nextChannelAction = PlaybackControlsRow.SkipNextAction(context)
        f.previousProgramAction = PlaybackControlsRow.RewindAction(context)
        f.nextProgramAction = PlaybackControlsRow.FastForwardAction(context)
        f.channelsAction = PlaybackControlsRow.MoreActions(context)
        f.favoriteAction = Action(FAVORITE_ACTION_ID)
        f.videoTracksAction = PlaybackControlsRow.HighQualityAction(context)
        f.primaryActionsAdapter = RowAdapter(ControlButtonPresenterSelector())
        listOf(f.previousChannelAction, f.rewindAction, f.playPauseAction, f.fastForwardAction, f.nextChannelAction)
            .forEach { f.primaryActionsAdapter.add(it) }
        f.secondaryActionsAdapter = RowAdapter(ControlButtonPresenterSelector())
        listOf(f.previousProgramAction, f.nextProgramAction, f.channelsAction, f.favoriteAction, f.videoTracksAction)
            .forEach { f.secondaryActionsAdapter.add(it) }
    }

    companion object {
        const val FAVORITE_ACTION_ID = 3L
    }
}

/** The panel's slide-in (kind 3): when it ends, the panel takes the focus. */
class AnimationCallbacks(private val owner: Any, private val kind: Int) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        if (kind == 3) ((owner as PlayerTvActivity).binding.panel as View).requestFocus()
    }

    override fun onAnimationRepeat(animation: Animation) {}
}

/** The player screen's views: [first] the dimmer, [second] the panel container, [panel] the panel's fragment frame. */
class PlayerBinding(@JvmField val first: Any?, @JvmField val second: Any?) {
    @JvmField
    var panel: Any? = null

    @JvmField
    var panelContainer: Any? = null
}

/** Told when the controls row's position, duration or buffer changes. */
interface PlaybackProgressListener {
    fun onCurrentPositionChanged(position: Long)
    fun onDurationChanged(duration: Long)
    fun onBufferedPositionChanged(position: Long)
}
