// Cards of the subscriptions pages (package, package page header) and the presenter of a
// package's channels (ChannelCardPresenter).
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.server.api.models.profile.PackageResponse

open class PackageCardView(context: Context, layout: Int) : CardViewBase(context) {
    constructor(context: Context) : this(context, R.layout.item_package_card)

    init {
        LayoutInflater.from(context).inflate(layout, this)
        onFocusChangeListener = FocusChangeHandler(0, this)
        background = null
        isClickable = true
        isFocusable = true
    }

    val packageName: TextView = findViewById<TextView>(R.id.packageName)!!
    val packageDescription: TextView = findViewById<TextView>(R.id.packageDescription)!!
    val packagePrice: TextView = findViewById<TextView>(R.id.packagePrice)!!
    private val packageActiveIcon: View = findViewById<View>(R.id.packageActiveIcon)!!
    private val packageActiveHint: TextView = findViewById<TextView>(R.id.packageActiveHint)!!

    /** An active (subscribed) package shows the active mark and hint; an inactive one the other. */
    fun setPackageActive(active: Boolean) {
        packageActiveIcon.background.level = if (active) 1 else 0
        packageActiveHint.setText(if (active) R.string.package_active else R.string.package_inactive)
    }
}

/** The package page's main card: also the suspended notice and the subscribe/unsubscribe hint. */
class PackageExtendedCardView(context: Context) : PackageCardView(context, R.layout.item_package_extended_card) {
    val packageExtraInfo: TextView = findViewById<TextView>(R.id.packageExtra)!!
    val packageMoreText: TextView = findViewById<TextView>(R.id.packageMoreText)!!
}

/** A channel of a package (PackageResponse.Content): the channel card with name and picture only. */
class ChannelCardPresenter : Presenter() {
    private val cards = ContentAdapter(5)

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = cards.onCreateViewHolder(parent)

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        val content = item as PackageResponse.Content
        (viewHolder as ChannelViewHolder).view.apply {
            channelName.text = content.name
            Glide.with(this).load(content.poster).into(channelIcon)
            channelPreviewImage.setImageDrawable(null)
            channelProgramStartTime.visibility = View.GONE
            channelProgramName.visibility = View.GONE
            channelProgramProgress.visibility = View.GONE
            channelHdBadge.visibility = View.GONE
            channelDvrBadge.visibility = View.GONE
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
    }
}
