// VOD player screen support: the video fragment base, the state properties the fragment watches,
// its state collector, the player activity's arguments and the content page's description view holder.
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.leanback.app.VideoSupportFragment
import androidx.leanback.widget.Presenter
import kotlinx.coroutines.CoroutineScope
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.screens.playerVod.ExoVideoFragment
import life.com.by.tvplus.screens.playerVod.PlayerContent
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.PropertyReference1Impl

/** The leanback video fragment of the VOD player; onSizeChanged gets the video's size changes. */
abstract class VideoFragmentBase : VideoSupportFragment() {
    open fun onSizeChanged(width: Int, height: Int) = super.onVideoSizeChanged(width, height)

    override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int) = onSizeChanged(videoWidth, videoHeight)
}

/** The player state's content (the title and controls follow it). */
class TitleProperty : PropertyReference1Impl(PlayerState::class.java, "content", "getContent()Llife/com/by/tvplus/screens/playerVod/PlayerContent;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as PlayerState).content

    companion object {
        @JvmField
        val INSTANCE = TitleProperty()
    }
}

/** The player state's stream URL (the player's source follows it). */
class DescriptionProperty : PropertyReference1Impl(PlayerState::class.java, "streamUrl", "getStreamUrl()Lunnamed/StreamUrl;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as PlayerState).streamUrl

    companion object {
        @JvmField
        val INSTANCE = DescriptionProperty()
    }
}

/** Two watched values are the same when equal. */
class DiffStrategy : (Any?, Any?) -> Boolean {
    override fun invoke(old: Any?, new: Any?) = old == new

    companion object {
        @JvmField
        val INSTANCE = DiffStrategy()
    }
}

/** Feeds the player view model's state to the fragment's watched properties (until cancelled). */
class ContentListLoader(private val fragment: ExoVideoFragment, private val callback: AnimationEndCallback) :
    suspend (CoroutineScope) -> Unit {
    constructor(fragment: ExoVideoFragment, callback: AnimationEndCallback, continuation: Continuation<*>?) :
        this(fragment, callback)

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getViewModel().stateFlow.collect(StateCollector(callback, 0))
    }
}

/** The VOD player activity's arguments: the content to play. */
class PlayerVodActivityArgs(val contentArgument: PlayerContent) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlayerVodActivityArgs {
            bundle.classLoader = PlayerContent::class.java.classLoader
            val content = BundleCompat.getParcelable(bundle, "contentArgument", PlayerContent::class.java)
                ?: throw IllegalArgumentException("Required argument \"contentArgument\" is missing")
            return PlayerVodActivityArgs(content)
        }
    }
}

/** The views of the content page's description block (layout_content_desciption). */
class ContentDescriptionViewHolder(val context: Context, view: View) : Presenter.ViewHolder(view) {
    val titleView: TextView = view.requireViewById(R.id.contentName)
    val originalTitleView: TextView = view.requireViewById(R.id.contentOrigName)
    val yearView: TextView = view.requireViewById(R.id.contentYear)
    val countryView: TextView = view.requireViewById(R.id.contentCountry)
    val durationGroup: ViewGroup = view.requireViewById(R.id.durationGroup)
    val durationView: TextView = view.requireViewById(R.id.contentDuration)
    val seasonsView: TextView = view.requireViewById(R.id.contentSeasonsCount)
    val descriptionView: TextView = view.requireViewById(R.id.description)
    val kinopoiskView: TextView = view.requireViewById(R.id.contentKinopoiskRatingText)
    val imdbView: TextView = view.requireViewById(R.id.contentImdbRatingText)
    val ageRatingView: TextView = view.requireViewById(R.id.ageText)
}
