// The view holders and items of DetailsRowPresenter's logo and description kinds (2 and 3), and
// its pre-draw listener.
package unnamed

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.leanback.widget.DetailsOverviewLogoPresenter
import androidx.leanback.widget.FullWidthDetailsOverviewRowPresenter
import androidx.leanback.widget.Presenter

/** The item of the logo kind: its drawable. */
class DetailsOverviewItem(@JvmField val drawable: Drawable?)

/** The logo's holder: whether it sizes from the drawable, and the details row it belongs to. */
class LogoViewHolder(view: View) : DetailsOverviewLogoPresenter.ViewHolder(view) {
    var wrapContent = false
    val presenter: FullWidthDetailsOverviewRowPresenter? get() = parentPresenter
    val overviewHolder: FullWidthDetailsOverviewRowPresenter.ViewHolder get() = parentViewHolder
}

/** The description's holder (leanback lb_details_description): its three texts and their spacing. */
class DescriptionViewHolder(view: View) : Presenter.ViewHolder(view) {
    var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null
    val titleView: TextView = view.findViewById(androidx.leanback.R.id.lb_details_description_title)!!
    val subtitleView: TextView = view.findViewById(androidx.leanback.R.id.lb_details_description_subtitle)!!
    val bodyView: TextView = view.findViewById(androidx.leanback.R.id.lb_details_description_body)!!
    val titleMetrics: Paint.FontMetricsInt = titleView.paint.fontMetricsInt
    val subtitleMetrics: Paint.FontMetricsInt = subtitleView.paint.fontMetricsInt
    val bodyMetrics: Paint.FontMetricsInt = bodyView.paint.fontMetricsInt
    val titleLineHeight: Int = titleView.lineHeight
    val subtitleLineHeight: Int = subtitleView.lineHeight
    val titleMaxLines: Int = 2
    val titleTopMargin: Int = (titleView.layoutParams as? android.view.ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    val gap: Int = titleLineHeight
    val bodySubtitleGap: Int = subtitleLineHeight
}

/** Kind 0: before a description is drawn, drops body lines that do not fit in its view. */
class ViewPreDrawListener(private val kind: Int, private val holder: Any) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val vh = holder as DescriptionViewHolder
        val body = vh.bodyView
        if (kind == 0 && body.visibility == View.VISIBLE && body.bottom > vh.view.height && body.lineCount > 1) {
            body.maxLines = body.lineCount - 1
            return false
        }
        return true
    }
}

/** The text the description kind shows under the title. */
val VodPlaybackGlue.body: CharSequence? get() = subtitle
