/*
 * Binds rows of a details screen, with one of four layouts chosen by the viewType fixed at
 * construction: a channel info block, a content description block, a logo image, or a
 * title/body/subtitle description. onCreateViewHolder inflates the layout and holder for that
 * type. onBindViewHolder casts the holder and item to the matching classes and fills the views.
 * Only the description type keeps state across the window lifecycle: a pre-draw listener added on
 * attach and removed on detach. The companion holds the type codes and a shared margin helper.
 */
package unnamed

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.leanback.R as LeanbackR

import androidx.leanback.widget.Presenter
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.server.api.models.sections.ContentResponse

/**
 * Клеть для рендера контента
 */
class DetailsRowPresenter(val viewType: Int) : DelegateAdapter() {

    /**
     * Registers a pre-draw listener on description holders, and the null check keeps one listener
     * per holder even if attach runs again; other view types do nothing here, and super is not
     * called for any type.
     */
    override fun onViewAttachedToWindow(holder: Presenter.ViewHolder) {
        when (viewType) {
            TYPE_DESCRIPTION -> {
                val vh = holder as DescriptionViewHolder
                if (vh.preDrawListener == null) {
                    vh.preDrawListener = ViewPreDrawListener(0, vh)
                    vh.view.viewTreeObserver
                        .addOnPreDrawListener(vh.preDrawListener)
                }
            }
        }
    }

    /**
     * Removes the listener added on attach and clears the field so that a later attach registers a
     * fresh one; super is called for every view type.
     */
    override fun onViewDetachedFromWindow(holder: Presenter.ViewHolder) {
        when (viewType) {
            TYPE_DESCRIPTION -> {
                val vh = holder as DescriptionViewHolder
                if (vh.preDrawListener != null) {
                    vh.view.viewTreeObserver.removeOnPreDrawListener(vh.preDrawListener)
                    vh.preDrawListener = null
                }
                super.onViewDetachedFromWindow(holder)
            }
            else -> super.onViewDetachedFromWindow(holder)
        }
    }

    private fun onAttachedHolder(holder: Presenter.ViewHolder) { }

    private fun onDetachedHolder(holder: Presenter.ViewHolder) { }

    /**
     * Branches on the presenter's viewType, not on the item, so the holder and item must match
     * that type or the unchecked casts below throw ClassCastException; the channel branch uses
     * safe casts and does nothing on a mismatch.
     */
    override fun onBindViewHolder(holder: Presenter.ViewHolder, item: Any?) {
        when (viewType) {
            TYPE_CHANNEL_INFO -> {
                (holder as? ChannelInfoViewHolder)?.let {
                    (item as? ChannelInfo)?.let { info ->
                        it.titleView.text = info.title

                        val channelSubtitle = info.subtitle
                        it.subtitleView.text = channelSubtitle

                        ImageLoader.instance().load(info.logoUrl).into(it.logoView)
                        it.descriptionView.text = info.description

                        // Clears the horizontal margins of the content view's parent, but only
                        // when that parent carries LinearLayout params; assigning layoutParams
                        // back makes the change take effect.
                        val parentLayout = (it.contentView.parent as? ViewGroup)
                        parentLayout?.layoutParams?.let { layout ->
                            val params = layout as? LinearLayout.LayoutParams
                            params?.apply {
                                marginStart = 0
                                marginEnd = 0

                                parentLayout.layoutParams = this
                            }
                        }
                    }
                }
            }

            TYPE_CONTENT_DESCRIPTION -> {
                val content: ContentResponse = item as ContentResponse
                val vh: ContentDescriptionViewHolder = holder as ContentDescriptionViewHolder
                val context = vh.context
                vh.titleView.text = content.name
                // Falls back to name when the original name is null or empty.
                vh.originalTitleView.text =
                    if (content.originalName.isNullOrEmpty()) content.name else content.originalName
                // The year view is hidden when the text is empty or "0", so a zero year shows
                // nothing.
                val year: String? = content.year.toString()
                if (year == null || year.isEmpty() || year == "0") {
                    vh.yearView.visibility = View.GONE
                } else {
                    vh.yearView.text = year
                    vh.yearView.visibility = View.VISIBLE
                }

                // When several countries are listed, the loop keeps overwriting, so only the last
                // country's name is shown.
                var countryName: String? = null
                if (content.countries.isNotEmpty()) {
                    content.countries.forEach { country ->
                        countryName = country.name
                    }
                }

                if (countryName == null || countryName!!.isEmpty()) {
                    vh.countryView.visibility = View.GONE
                } else {
                    vh.countryView.text = countryName
                    vh.countryView.visibility = View.VISIBLE
                }

                // The type is matched against a string resource, so the resource text must equal
                // the server value; duration is split as seconds, e.g. 5400 gives 1 hour and 30
                // minutes, and a zero duration hides the group.
                if (content.type == context.getString(R.string.content_type_film)) {
                    if (content.media.duration != 0) {
                        val hours = content.media.duration / 3600
                        val mins = content.media.duration % 3600 / 60

                        vh.durationView.text =
                            "${hours}${context.getString(R.string.h)} $mins ${context.getString(R.string.mins)}"
                        vh.durationGroup.visibility = View.VISIBLE
                    } else {
                        vh.durationGroup.visibility = View.GONE
                    }
                } else {
                    vh.durationGroup.visibility = View.GONE
                }
                // Cleared first so that a recycled holder shows no stale season count for content
                // that is not a serial.
                vh.seasonsView.text = ""
                if (content.type == context.getString(R.string.content_type_serial)) {
                    var seasonsCount = 0
                    // If several blocks use the seasons template, the content count of the last
                    // one wins.
                    content.blocks.forEach {
                        if (it.template == context.getString(R.string.block_template_seasons)) {
                            seasonsCount = it.contents.size
                        }
                    }
                    if (seasonsCount != 0) {
                        val seasons = context.resources.getStringArray(R.array.seasons_dec)
                        // Picks one of three word forms from the seasons_dec array: last two
                        // digits 11–19 take index 2; otherwise a last digit of 1 takes index 0 and
                        // 2–4 take index 1; e.g. 21 gives index 0, 12 gives index 2, 23 gives
                        // index 1, 5 gives index 2.
                        val lastTwoDigits = seasonsCount % 100
                        val seasonsWord = when {
                            (lastTwoDigits in 11..19) -> seasons[2]
                            else -> {
                                when (lastTwoDigits % 10) {
                                    1 -> seasons[0]
                                    2, 3, 4 -> seasons[1]
                                    else -> seasons[2]
                                }
                            }
                        }
                        vh.seasonsView.text = "$seasonsCount $seasonsWord"
                    }
                }
                vh.descriptionView.text = content.description
                // String.format uses the default locale, so the decimal separator of the
                // one-decimal rating follows the device locale.
                vh.kinopoiskView.text = String.format("%.1f", content.rating.kinopoisk)
                vh.imdbView.text = String.format("%.1f", content.rating.imdb)
                vh.ageRatingView.text = "${content.ageRating}+"
            }

            TYPE_LOGO -> {
                // The drawable comes from the item, and the view is resized only when the holder
                // was created with wrap_content in both dimensions.
                val state = item as DetailsOverviewItem
                val logoView = holder.view as ImageView
                logoView.setImageDrawable(state.drawable)
                val vh = holder as LogoViewHolder
                if (state.drawable != null) {
                    if (vh.wrapContent) {
                        val lp = logoView.layoutParams
                        lp.width = state.drawable.intrinsicWidth
                        lp.height = state.drawable.intrinsicHeight
                        // Scales both sides by the smaller shrink ratio so the aspect ratio holds;
                        // e.g. a 400×200 drawable with maxWidth 200 and no max height gives ratioX
                        // 0.5 and ratioY 1, so the view becomes 200×100.
                        if (logoView.maxWidth > 0 || logoView.maxHeight > 0) {
                            val ratioX = (if (logoView.maxWidth > 0 && lp.width > logoView.maxWidth) {
                                logoView.maxWidth.toFloat() / lp.width
                            } else 1.0f)
                            val ratioY =
                                if (logoView.maxHeight > 0 && lp.height > logoView.maxHeight) {
                                    logoView.maxHeight.toFloat() / lp.height
                                } else 1.0f
                            val ratio = Math.min(ratioX, ratioY)
                            lp.width = (lp.width * ratio).toInt()
                            lp.height = (lp.height * ratio).toInt()
                        }
                        logoView.layoutParams = lp
                    }
                    // The logo is laid out again only when a drawable is present.
                    vh.presenter?.notifyOnBindLogo(vh.overviewHolder)
                }
            }

            else -> { // TYPE_DESCRIPTION
                (holder as DescriptionViewHolder).run {
                    // The item must be a VodPlaybackGlue; its title and body are copied in, and
                    // each text view is hidden when its text is empty.
                    val descriptionData = item as VodPlaybackGlue
                    var hasTitle = false
                    var hasBody = false

                    titleView.text = descriptionData.title
                    bodyView.text = descriptionData.body

                    if (TextUtils.isEmpty(titleView.text)) {
                        titleView.visibility = View.GONE
                    } else {
                        hasTitle = true
                        titleView.visibility = View.VISIBLE
                        // Adds the difference between titleLineHeight and the view's current line
                        // height to the extra spacing, which brings the title's lines to
                        // titleLineHeight apart.
                        val titleLineSpacing = titleLineHeight - titleView.lineHeight
                        titleView.setLineSpacing(
                            titleView.lineSpacingExtra + titleLineSpacing,
                            titleView.lineSpacingMultiplier
                        )
                        titleView.maxLines = titleMaxLines
                    }

                    // The title's top margin is set even when the title is hidden.
                    setTopMargin(titleView, titleTopMargin)

                    if (TextUtils.isEmpty(bodyView.text)) {
                        bodyView.visibility = View.GONE
                    } else {
                        hasBody = true
                        bodyView.visibility = View.VISIBLE
                        if (hasTitle) {
                            // With a title above, the body margin combines gap with the body
                            // ascent and the title descent; with no title the body sits at margin
                            // 0.
                            val bodyTopMargin =
                                (gap + bodyMetrics.ascent - titleMetrics.descent)
                            setTopMargin(bodyView, bodyTopMargin)
                        } else {
                            setTopMargin(bodyView, 0)
                        }
                    }

                    // subtitleView's text is not set in this method, so whether it shows depends
                    // on text the view already holds.
                    if (TextUtils.isEmpty(subtitleView.text)) {
                        subtitleView.visibility = View.GONE
                    } else {
                        subtitleView.visibility = View.VISIBLE
                        val subtitleLineSpacing = subtitleLineHeight - subtitleView.lineHeight
                        subtitleView.setLineSpacing(
                            subtitleView.lineSpacingExtra + subtitleLineSpacing,
                            subtitleView.lineSpacingMultiplier
                        )
                        // The subtitle margin is measured from the nearest visible block above:
                        // the body first, then the title, otherwise 0.
                        if (hasBody) {
                            val bodySubtitleGap = bodySubtitleGap + subtitleMetrics.ascent -
                                    bodyMetrics.descent
                            setTopMargin(subtitleView, bodySubtitleGap)
                        } else if (hasTitle) {
                            setTopMargin(
                                subtitleView,
                                gap + subtitleMetrics.ascent - titleMetrics.descent
                            )
                        } else {
                            setTopMargin(subtitleView, 0)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(group: ViewGroup) = when (viewType) {
        TYPE_CHANNEL_INFO -> {
            val root = LayoutInflater.from(group.context)
                .inflate(R.layout.layout_tv_channel_info, group, false)
            ChannelInfoViewHolder(root)
        }

        TYPE_CONTENT_DESCRIPTION -> {
            val root = LayoutInflater.from(group.context)
                .inflate(R.layout.layout_content_desciption, group, false)
            ContentDescriptionViewHolder(group.context, root)
        }

        TYPE_LOGO -> {
            val root = LayoutInflater.from(group.context)
                .inflate(LeanbackR.layout.lb_fullwidth_details_overview_logo, group, false)
            val viewHolder = LogoViewHolder(root)
            // wrapContent is true only when the inflated logo layout uses WRAP_CONTENT for both
            // width and height; bind then sizes the view from the drawable.
            viewHolder.wrapContent = root.layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT &&
                    root.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT
            viewHolder
        }

        else -> { // TYPE_DESCRIPTION
            val root = LayoutInflater.from(group.context)
                .inflate(LeanbackR.layout.lb_details_description, group, false)
            DescriptionViewHolder(root)
        }
    }

    /**
     * No branch releases anything, so unbinding leaves the views as last bound.
     */
    override fun onUnbindViewHolder(holder: Presenter.ViewHolder) {
        when (viewType) {
            TYPE_CHANNEL_INFO -> { }
            TYPE_CONTENT_DESCRIPTION -> { }
        }
    }

    companion object {
        const val TYPE_CHANNEL_INFO = 0
        const val TYPE_CONTENT_DESCRIPTION = 1
        const val TYPE_LOGO = 2
        const val TYPE_DESCRIPTION = 3

        /**
         * The cast requires the view's parent to give margin-capable params; assigning them back
         * requests a new layout.
         */
        @JvmStatic
        fun setTopMargin(view: TextView, topMargin: Int) {
            val lp = view.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = topMargin
            view.layoutParams = lp
        }
    }
}
