/*
 * Turns data items into cards for leanback rows and fills them in, with the kind of card fixed
 * once by an integer viewType given to the constructor. onCreateViewHolder builds a card for that
 * viewType, inflates its layout into the card, stores the child views in the card's fields and
 * sets focus and click flags. onBindViewHolder then casts the item and holder to the types that
 * the same viewType expects and writes the text, images, progress bars and visibility. Most
 * creation branches store the parent group's context in the lateinit context field, which the bind
 * code reads directly or through adapterContext. onCreateViewHolder must therefore run before any
 * bind that reads that field. The private getMatch helper chooses the plural form used for season
 * counts.
 */
package unnamed

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import life.com.by.tvplus.atv.R
import life.com.by.tvplus.server.api.models.profile.PackageResponse
import life.com.by.tvplus.server.api.models.sections.Episode

import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

/**
 * Overrides three DelegateAdapter callbacks that take or return a leanback Presenter.ViewHolder.
 * The same instance handles both creation and binding, so the holder type built for a viewType
 * must match the cast in the bind branch for that viewType.
 */
class ContentAdapter : DelegateAdapter {

    /**
     * Fixed for the life of the adapter, so one instance only ever produces one kind of card. The
     * values 0 to 13 each have their own branch in both methods, and any other value falls through
     * to the show-more card.
     */
    private val viewType: Int
    /**
     * This is lateinit, so reading it before a create branch has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * Stores 14, which no numbered branch matches. An adapter built this way therefore creates and
     * binds only the show-more card from the else branches.
     */
    constructor(fragment: Fragment) : super() {
        this.viewType = 14
    }

    /**
     * The given value is used as is, with no range check. An unknown value does not fail; it
     * selects the else branches.
     */
    constructor(viewType: Int) : super() {
        this.viewType = viewType
    }

    /**
     * Every branch returns a holder wrapping a new card view. Inflated cards get their child views
     * looked up by id into card fields. Most cards also get a FocusChangeHandler, and the
     * background is cleared. Clickable and focusable are set to true on every card except the date
     * header.
     */
    override fun onCreateViewHolder(group: ViewGroup): Presenter.ViewHolder {
        when (viewType) {
            0 -> {
                context = group.context
                val card = Films1CardView(context).apply {
                    // Passing the card as the root attaches the inflated layout to the card, so
                    // the findViewById calls that follow search the card's own children.
                    LayoutInflater.from(context).inflate(R.layout.item_films_1_card, this)
                    titleView = findViewById(R.id.title)
                    posterView = findViewById(R.id.contentPoster)
                    ratingView = findViewById(R.id.contentRating)
                    additionalInfoView = findViewById(R.id.additionalContentInfo)
                    genreView = findViewById(R.id.contentGenre)
                    dimmerView = findViewById(R.id.dimmer)
                    onFocusChangeListener = FocusChangeHandler(5, this)
                    background = null
                    isClickable = true
                    isFocusable = true
                }
                return Films1ViewHolder(card)
            }
            1 -> {
                context = group.context
                val card = Films2CardView(context).apply {
                    LayoutInflater.from(context).inflate(R.layout.item_films_2_card, this)
                    titleView = findViewById(R.id.title)
                    posterView = findViewById(R.id.contentPoster)
                    ratingView = findViewById(R.id.contentRating)
                    additionalInfoView = findViewById(R.id.additionalContentInfo)
                    dimmerView = findViewById(R.id.dimmer)
                    onFocusChangeListener = FocusChangeHandler(6, this)
                    background = null
                    isClickable = true
                    isFocusable = true
                }
                return Films2ViewHolder(card)
            }
            2 -> {
                context = group.context
                // Branches 2 and 11 build the same FilmCardView with true as the second argument,
                // but wrap it in different holders. In bind, branch 2 expects DynamicContent and
                // branch 11 expects GridContent.
                val card = FilmCardView(context, true)
                return Films3ViewHolder(card)
            }
            3 -> {
                context = group.context
                val card = Films4CardView(context).apply {
                    LayoutInflater.from(context).inflate(R.layout.item_films_4_card, this)
                    titleView = findViewById(R.id.title)
                    originalNameView = findViewById(R.id.originalName)
                    posterView = findViewById(R.id.contentPoster)
                    kinopoiskRatingView = findViewById(R.id.contentKinopoiskRating)
                    additionalInfoView = findViewById(R.id.additionalContentInfo)
                    countryView = findViewById(R.id.contentCountry)
                    dimmerView = findViewById(R.id.dimmer)
                    onFocusChangeListener = FocusChangeHandler(8, this)
                    background = null
                    isClickable = true
                    isFocusable = true
                }
                return Films4ViewHolder(card)
            }
            4 -> {
                context = group.context
                val card = Films5CardView(context).apply {
                    LayoutInflater.from(context).inflate(R.layout.item_films_5_card, this)
                    titleView = findViewById(R.id.title)
                    originalNameView = findViewById(R.id.originalName)
                    additionalInfoView = findViewById(R.id.additionalContentInfo)
                    additionalInfoSecondView = findViewById(R.id.additionalContentInfoSecond)
                    descriptionView = findViewById(R.id.contentDescription)
                    // Applied only on API level 26 (O) and above. On older devices the description
                    // view keeps its default settings.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        TextViewHelper.applyOptimalFeatures(descriptionView)
                    }
                    posterView = findViewById(R.id.contentPoster)
                    kinopoiskRatingView = findViewById(R.id.contentKinopoiskRating)
                    imdbRatingView = findViewById(R.id.contentImdbRating)
                    dimmerView = findViewById(R.id.dimmer)
                    // The first argument differs from branch to branch and is passed on unchanged.
                    // How it is used lies inside FocusChangeHandler.
                    onFocusChangeListener = FocusChangeHandler(
                            9, this)
                    background = null
                    isClickable = true
                    isFocusable = true
                }
                return Films5ViewHolder(card)
            }
            5 -> {
                context = group.context
                val card = ChannelCardView(context).apply {
                    LayoutInflater.from(context).inflate(R.layout.item_channel_card, this)
                    channelName = findViewById(R.id.channelName)
                    channelIcon = findViewById(R.id.channelIcon)
                    channelPreviewImage = findViewById(R.id.channelPreview)
                    channelProgramStartTime = findViewById(R.id.channelLiveProgramTime)
                    channelProgramName = findViewById(R.id.channelLiveProgramName)
                    channelProgramProgress = findViewById(R.id.channelProgramProgress)
                    channelHdBadge = findViewById(R.id.channelHdBadge)
                    channelDvrBadge = findViewById(R.id.channelDvrBadge)
                    dimmer = findViewById(R.id.dimmer)
                    onFocusChangeListener = FocusChangeHandler(
                            0, this)
                    background = null
                    isClickable = true
                    isFocusable = true
                }
                return ChannelViewHolder(card)
            }
            6 -> {
                context = group.context
                val card = ChipView(context).apply {
                    LayoutInflater.from(context).inflate(R.layout.item_text_chips, this)
                    title = findViewById(R.id.chipsTitle)
                    background = null
                    isClickable = true
                    isFocusable = true
                }
                return ChipViewHolder(card)
            }
            7 -> {
                context = group.context
                val card = TwoLineChipView(context).apply {
                    LayoutInflater.from(context).inflate(R.layout.item_text_chips_two_line, this)
                    title = findViewById(R.id.chipsTitle)
                    subtitle = findViewById(R.id.chipsSubtitle)
                    background = null
                    isClickable = true
                    isFocusable = true
                }
                return TwoLineViewHolder(card)
            }
            8 -> {
                context = group.context
                val card = DateView(context).apply {
                    LayoutInflater.from(context).inflate(R.layout.item_date, this)
                    dateText = findViewById(R.id.date)
                    root = findViewById(R.id.root)
                    // The width comes from the system display metrics, not from the parent group.
                    // It is the full screen width minus 128 scaled by density; for example 1920 px
                    // at density 2.0 gives 1920 − 256 = 1664 px.
                    val width = Resources.getSystem().displayMetrics.widthPixels - (128 *
                            Resources.getSystem().displayMetrics.density).toInt()
                    root.layoutParams = WidthLayoutParams(width)
                    background = null
                    // A date header takes neither clicks nor focus, so D-pad navigation passes
                    // over it to the programme rows.
                    isClickable = false
                    isFocusable = false
                }
                return DateViewHolder(card)
            }
            9 -> {
                context = group.context
                val card = EpgItemView(context).apply {
                    LayoutInflater.from(context).inflate(R.layout.item_epg, this)
                    startTimeView = findViewById(R.id.programStartTime)
                    nameView = findViewById(R.id.programName)
                    descriptionView = findViewById(R.id.programDescription)
                    progressView = findViewById(R.id.programProgress)
                    recordedView = findViewById(R.id.programRecorded)
                    root = findViewById(R.id.root)
                    // This uses the same width rule as the date header, so programme rows and date
                    // rows line up at equal width.
                    val width = Resources.getSystem().displayMetrics.widthPixels - (128 *
                            Resources.getSystem().displayMetrics.density).toInt()
                    root.layoutParams = WidthLayoutParams(width)
                    background = null
                    isClickable = true
                    isFocusable = true
                }
                return EpgViewHolder(card)
            }
            10 -> {
                // Unlike the other branches, this one does not assign context from the group
                // before building the card.
                val card = EpisodeCardView(context).apply {
                    LayoutInflater.from(context).inflate(R.layout.item_episode_card, this)
                    titleView = findViewById(R.id.episodeTitle)
                    subtitleView = findViewById(R.id.episodeSubtitle)
                    posterView = findViewById(R.id.episodePoster)
                    numberView = findViewById(R.id.episodeNumber)
                    dimmerView = findViewById(R.id.dimmer)
                    onFocusChangeListener = FocusChangeHandler(
                            4, this)
                    background = null
                    isClickable = true
                    isFocusable = true
                }
                return EpisodeViewHolder(card)
            }
            11 -> {
                context = group.context
                val card = FilmCardView(context, true)
                return FilmCardViewHolder(card)
            }
            12 -> {
                context = group.context
                // The package cards are built without inflating a layout here. Their child views
                // are set up inside the card classes themselves.
                val card = PackageCardView(context)
                return PackageViewHolder(card)
            }
            13 -> {
                context = group.context
                val card = PackageExtendedCardView(context)
                return PackageExtendedViewHolder(card)
            }
            else -> {
                // This branch covers viewType 14 from the fragment constructor and any other
                // unmatched value. Only this card gets a click listener from the adapter itself.
                context = group.context
                val card = ShowMoreCardView(context).apply {
                    LayoutInflater.from(context).inflate(R.layout.item_films_3_card_show_more, this)
                    strokeView = findViewById(R.id.underStroke)
                    showAllView = findViewById(R.id.showAllText)
                    onFocusChangeListener = FocusChangeHandler(
                            10, this)
                    setOnClickListener(ClickHandler(4,
                            this))
                    background = null
                    isClickable = true
                    isFocusable = true
                }
                return PlainViewHolder(card)
            }
        }
    }

    /**
     * Switches on the same viewType as creation. Mismatches are handled in three ways: branch 0
     * uses safe casts and returns silently, branches 5 and 11 throw IllegalArgumentException, and
     * the other branches use plain casts that throw ClassCastException.
     */
    override fun onBindViewHolder(holder: Presenter.ViewHolder, item: Any) {
        when (viewType) {
            0 -> {
                val content = item as? DynamicContent ?: return
                val films1ViewHolder = holder as? Films1ViewHolder ?: return
                films1ViewHolder.view.apply {
                    contentTitle.text = content.title
                    ImageLoader.instance()
                            .load(content.posterUrl)
                            .apply { data.resize(500, 700) }
                            .into(contentPoster)
                    // The ratings are formatted with one decimal in the default locale; for
                    // example 8.46 becomes "8.5", or "8,5" in a locale that uses a decimal comma.
                    contentRating.text = "%.1f".format(content.kinopoiskRating)
                    // The content type is compared with localized string resources, so the type
                    // text in the data must match the text of the current locale. For a serial
                    // with count 3, getMatch returns the second array entry and the line reads "3
                    // " followed by that word.
                    contentAdditionalInfo.text = when (content.contentType) {
                        context.getString(R.string.content_type_film) -> "${content.additionalInfo}"
                        context.getString(R.string.content_type_serial) -> {
                            val seasonCount = content.seasonInfo?.count
                            val seasonTitle =
                                    if (seasonCount != null)
                                        context.resources.getStringArray(R.array.seasons_dec)
                                                .getMatch(seasonCount)
                                    else null
                            "$seasonCount $seasonTitle"
                        }
                        else -> ""
                    }
                }
            }
            1 -> {
                val content = item as DynamicContent
                val films2ViewHolder = holder as Films2ViewHolder
                films2ViewHolder.view.apply {
                    contentTitle.text = "${content.title}\n"
                    ImageLoader.instance()
                            .load(content.posterUrl)
                            .apply { data.resize(500, 700) }
                            .apply { placeholder(ContextCompat.getDrawable(adapterContext, R.drawable
                                    .ic_no_image_vertical_light)!!) }
                            .into(contentPoster)
                    contentRating.text = "%.1f".format(content.kinopoiskRating)
                    // Every branch of this when assigns contentAdditionalInfo, so a reused card
                    // never keeps text from an earlier item.
                    when {
                        content.contentType == adapterContext.getString(R.string
                                .content_type_film) ->
                            contentAdditionalInfo.text = "${content.additionalInfo}"
                        content.contentType == adapterContext.getString(R.string
                                .content_type_serial) -> {
                            val seasonCount = content.seasonInfo?.count
                            val seasonTitle =
                                    if (seasonCount != null)
                                        adapterContext.resources.getStringArray(R.array
                                                .seasons_dec)
                                                .getMatch(seasonCount)
                                    else null
                            contentAdditionalInfo.text = "$seasonCount $seasonTitle"
                        }
                        else -> contentAdditionalInfo.text = ""
                    }
                }
            }
            2 -> {
                val content = item as DynamicContent
                val films3ViewHolder = holder as Films3ViewHolder
                films3ViewHolder.view.apply {
                    contentTitle.text = content.title
                    ImageLoader.instance()
                            .load(content.posterUrl)
                            .apply { data.resize(500, 700) }
                            .apply { placeholder(ContextCompat.getDrawable(adapterContext, R.drawable
                                    .ic_no_image_vertical_light)!!) }
                            .into(contentPoster)
                    contentRating.text = "%.1f".format(content.kinopoiskRating)
                    when {
                    content.contentType == adapterContext.getString(R.string
                            .content_type_film) ->
                        contentAdditionalInfo.text = "${content.additionalInfo}"
                    content.contentType == adapterContext.getString(R.string
                            .content_type_serial) -> {
                        val seasonCount = content.seasonInfo?.count
                        val seasonTitle =
                                if (seasonCount != null)
                                    adapterContext.resources.getStringArray(R.array
                                            .seasons_dec)
                                            .getMatch(seasonCount)
                                else null
                        contentAdditionalInfo.text = "$seasonCount $seasonTitle"
                    }
                    else -> contentAdditionalInfo.text = ""
                }
                }
            }
            3 -> {
                val content = item as DynamicContent
                val films4ViewHolder = holder as Films4ViewHolder
                films4ViewHolder.view.apply {
                    contentTitle.text = content.title
                    originalName.text = content.originalName
                    ImageLoader.instance()
                            .load(content.posterUrl)
                            .apply { data.resize(500, 700) }
                            .apply { placeholder(ContextCompat.getDrawable(adapterContext, R.drawable
                                    .ic_no_image_vertical_light)!!) }
                            .into(contentPoster)
                    contentRating.text = "%.1f".format(content.kinopoiskRating)
                    when {
                    content.contentType == adapterContext.getString(R.string
                            .content_type_film) ->
                        contentAdditionalInfo.text = "${content.additionalInfo}"
                    content.contentType == adapterContext.getString(R.string
                            .content_type_serial) -> {
                        val seasonCount = content.seasonInfo?.count
                        val seasonTitle =
                                if (seasonCount != null)
                                    adapterContext.resources.getStringArray(R.array
                                            .seasons_dec)
                                            .getMatch(seasonCount)
                                else null
                        contentAdditionalInfo.text = "$seasonCount $seasonTitle"
                    }
                    else -> contentAdditionalInfo.text = ""
                }

                    // The country is written after the type-based text, whatever the content type.
                    contentCountry.text = content.country
                }
            }
            4 -> {
                val content = item as DynamicContent
                val films5ViewHolder = holder as Films5ViewHolder
                films5ViewHolder.view.apply {
                    contentTitle.text = content.title
                    // For a serial, the original-name slot shows the season count and the first
                    // info line shows the year range, for example "2015-2019" from firstSeasonYear
                    // and lastSeasonYear.
                    when {
                    content.contentType == adapterContext.getString(R.string
                            .content_type_film) -> {
                        contentOriginalName.text = content.originalName
                        contentAdditionalInfo.text = "${content.additionalInfo}"
                        contentAdditionalInfoSecond.text = content.country
                    }
                    content.contentType == adapterContext.getString(R.string
                            .content_type_serial) -> {
                        val seasonCount = content.seasonInfo?.count
                        val seasonTitle =
                                if (seasonCount != null)
                                    adapterContext.resources.getStringArray(R.array.seasons_dec)
                                            .getMatch(seasonCount)
                                else null
                        val seasonInfo = content.seasonInfo
                        contentOriginalName.text = "$seasonCount $seasonTitle"
                        contentAdditionalInfo.text =
                                "${seasonInfo?.firstSeasonYear}-${seasonInfo?.lastSeasonYear}"
                    }
                }

                    // The description, poster and both ratings are set after the type check,
                    // whatever the content type.
                    contentDescriptionText.text = content.description
                    ImageLoader.instance()
                            .load(content.posterUrl)
                            .apply { data.resize(500, 700) }
                            .apply { placeholder(ContextCompat.getDrawable(adapterContext, R.drawable
                                    .ic_no_image_vertical_light)!!) }
                            .into(contentPoster)
                    contentKinopoiskRating.text = "%.1f".format(content.kinopoiskRating)
                    contentImdbRating.text = "%.1f".format(content.imdbRating)
                }
            }
            5 -> {
                // This branch fails loudly on a wrong item or holder, unlike the silent return
                // used in branch 0.
                val channel = item as? Channel ?: throw IllegalArgumentException("Item must be a " + "ChannelsViewModel.Channel")
                val channelViewHolder = holder as? ChannelViewHolder ?: throw IllegalArgumentException("ViewHolder must be a ViewHolder")
                channelViewHolder.view.apply {
                    channelName.text = channel.title
                    ImageLoader.instance()
                            .load(channel.iconUrl)
                            .into(channelIcon)
                    // The preview URL is previewImageUrlMp4 with a plain http scheme prefixed. If
                    // that load fails, Glide loads previewImageUrl instead. The result is sized to
                    // 575×325 px, and a placeholder is shown until then.
                    Glide.with(context)
                            .load(channel.previewImageUrlMp4.let { "http://$it" })
                            .placeholder(ContextCompat.getDrawable(context, R.drawable
                                    .ic_no_image_horizontal_light))
                            .error(channel.previewImageUrl)
                            .apply(RequestOptions().override(575, 325))
                            .into(channelPreviewImage)
                    channelProgramStartTime.text = channel.liveProgramStartTime
                    channelProgramName.text = channel.liveProgramName ?: context.getString(R.string
                            .no_program_item_text)
                    // An ObjectAnimator given only one value starts from the bar's current
                    // progress. A reused card therefore animates from the previous channel's value
                    // to the new one over 300 ms.
                    ObjectAnimator.ofInt(channelProgramProgress, "progress", channel
                            .liveProgramProgress)
                            .setDuration(300).start()
                    // GONE rather than INVISIBLE, so a hidden badge also gives up its space in the
                    // layout.
                    channelHdBadge.visibility = if (channel.isChannelHd) View.VISIBLE else View.GONE
                    channelDvrBadge.visibility = if (channel.isChannelHasDvr) View.VISIBLE else View.GONE
                }
            }
            6 -> {
                val item = item as ContentAdditionalItem
                val chipView = (holder as ChipViewHolder).chip
                chipView.title.text = item.title
            }
            7 -> {
                val item = item as ContentAdditionalItem
                val twoLineChipView = (holder as TwoLineViewHolder).view
                twoLineChipView.apply {
                    title.text = item.title
                    subtitle.text = item.subtitle
                }
            }
            8 -> {
                val item = item as EpgItem
                val dateView = (holder as DateViewHolder).view
                val zone = ZoneId.systemDefault()
                val today = LocalDate.now(Clock.system(zone))
                // startTime is read as epoch seconds. Its calendar day in the device zone is
                // compared with today, yesterday and tomorrow to choose the suffix.
                val date = Instant.ofEpochSecond(item.startTime).atZone(zone).toLocalDate()
                // LocalDate equality picks the suffix. If today is the 10th, an item dated the 9th
                // gets the yesterday string, one on the 11th gets the tomorrow string, and one on
                // the 12th gets the date alone.
                dateView.dateText.text = when (date) {
                    today -> formatDate(item.startTime) + ", " + context.getString(R.string.date_today)
                    today.plusDays(-1) -> formatDate(item.startTime) + ", " + context.getString(R.string.date_yesterday)
                    today.plusDays(1) -> formatDate(item.startTime) + ", " + context.getString(R.string.date_tomorrow)
                    else -> formatDate(item.startTime)
                }
            }
            9 -> {
                val item = item as EpgItem
                val epgItemView = (holder as EpgViewHolder).view
                epgItemView.run {
                    // startTime is in seconds, so it is multiplied by 1000 for Date, which takes
                    // milliseconds. The time is shown in the device's default zone.
                    programStartTime.text = SimpleDateFormat("HH:mm", Locale.getDefault())
                            .format(Date(item.startTime * 1000))
                    programTitle.text = item.title
                    // A null description hides the view with GONE, so the row closes up. A
                    // non-null description restores visibility, since the view may have been
                    // hidden by an earlier bind.
                    item.description
                            ?.let { desc ->
                                programDescription.text = desc
                                programDescription.visibility = View.VISIBLE
                            }
                    ?: run { programDescription.visibility = View.GONE }
                    // Both branches set the title and time colours. A reused row therefore
                    // switches between brand_red and brand_black instead of keeping the earlier
                    // colour. A null progress hides the bar with INVISIBLE, which keeps its space
                    // in the layout.
                    item.liveProgress
                            ?.let { progress ->
                                programProgress.visibility = View.VISIBLE
                                ObjectAnimator.ofInt(programProgress, "progress", progress)
                                        .setDuration(300).start()
                                programTitle.setTextColor(ContextCompat.getColor(context, R.color
                                        .brand_red))
                                programStartTime.setTextColor(ContextCompat.getColor(context, R
                                        .color.brand_red))
                            }
                    ?: run {
                        programProgress.visibility = View.INVISIBLE
                        programTitle.setTextColor(ContextCompat.getColor(context, R.color
                                .brand_black))
                        programStartTime.setTextColor(ContextCompat.getColor(context, R.color
                                .brand_black))
                    }
                    // Only an explicit true shows the recorded mark. Both false and null leave it
                    // INVISIBLE.
                    item.recorded
                            ?.let { recorded ->
                                if (recorded) {
                                    programRecorded.visibility = View.VISIBLE
                                } else {
                                    programRecorded.visibility = View.INVISIBLE
                                }
                            }
                    ?: run { programRecorded.visibility = View.INVISIBLE }
                }
            }
            10 -> {
                val episode = item as Episode
                val episodeViewHolder = holder as EpisodeViewHolder
                // Outside an apply block, context here means the adapter's field, not the view's
                // context. The poster is sized to 1000×650 px.
                Glide.with(context)
                        .load(episode.poster)
                        .placeholder(ContextCompat.getDrawable(context, R.drawable.ic_no_image_horizontal_light))
                        .apply(RequestOptions().override(1000, 650))
                        .into(episodeViewHolder.view.episodePoster)

                episodeViewHolder.view.apply {
                    episodeTitle.text = episode.name
                    episodeNumber.text = episode.episodeNumber.toString()
                    // An episode with no video tracks or no audio tracks is shown as coming soon.
                    // Its poster is set to zero saturation, which makes it grayscale, and its
                    // alpha is set to 0.3.
                    if (episode.media.videoTracks.isEmpty() || episode.media.audioTracks.isEmpty()) {
                        episodeSubtitle.text = context.getString(R.string.coming_soon)
                        val matrix = ColorMatrix().apply { setSaturation(0f) }
                        val filter = ColorMatrixColorFilter(matrix)
                        episodePoster.colorFilter = filter
                        episodePoster.alpha = 0.3f
                    } else {
                        // The else branch clears the colour filter and restores full alpha.
                        // Without that, a reused card would keep the grey look of an earlier
                        // coming-soon episode.
                        episodeSubtitle.text = episode.originalName
                        episodePoster.colorFilter = null
                        episodePoster.alpha = 1.0f
                    }
                }
            }
            11 -> {
                val content = item as? GridContent ?: throw IllegalArgumentException(
                        "Item must be " + "a " + "GridViewModel.Content")
                val viewHolder = holder as? FilmCardViewHolder ?: throw IllegalArgumentException(
                        "ViewHolder must be a ViewHolder")
                viewHolder.view.apply {
                    contentTitle.text = content.title
                    val placeholder = ContextCompat.getDrawable(adapterContext, R.drawable
                            .ic_no_image_vertical_light)
                    // Here a missing placeholder skips the poster load completely instead of
                    // throwing. The view then keeps whatever image it already held.
                    placeholder?.let {
                        ImageLoader.instance()
                                .load(content.posterUrl)
                                .apply { data.resize(500, 700) }
                                .apply { placeholder(it) }
                                .into(contentPoster)
                    }
                    // Grid items provide rating, where the other film cards read kinopoiskRating.
                    contentRating.text = "%.1f".format(content.rating)
                    when {
                    content.contentType == adapterContext.getString(R.string
                            .content_type_film) ->
                        contentAdditionalInfo.text = "${content.additionalInfo}"
                    content.contentType == adapterContext.getString(R.string
                            .content_type_serial) -> {
                        val seasonCount = content.seasonInfo?.count
                        val seasonTitle =
                                if (seasonCount != null)
                                    adapterContext.resources.getStringArray(R.array
                                            .seasons_dec)
                                            .getMatch(seasonCount)
                                else null
                        contentAdditionalInfo.text = "$seasonCount $seasonTitle"
                    }
                    else -> contentAdditionalInfo.text = ""
                }
                }
            }
            12 -> {
                (holder as PackageViewHolder).view.apply {
                    val pack = item as PackageResponse
                    packageName.text = "${pack.name}\n\n"
                    packageDescription.text = pack.description
                    setPackageActive(pack.active)
                    // A lifetime of 360 or more selects the per-month format string, and anything
                    // lower selects the per-day one. For example, lifetime 30 with price 5 fills
                    // the per-day string with 5.
                    if (pack.lifetime >= 360) {
                        packagePrice.text =
                                String.format(Locale.getDefault(), context.getString(R.string
                                        .rub_per_month), pack.price)
                    } else {
                        packagePrice.text =
                                String.format(Locale.getDefault(), context.getString(R.string
                                        .rub_per_day), pack.price)
                    }
                }
            }
            13 -> {
                (holder as PackageExtendedViewHolder).view.apply {
                    val pack = item as PackageResponse
                    packageName.text = pack.name
                    packageDescription.text = pack.description
                    setPackageActive(pack.active)
                    if (pack.lifetime >= 360) {
                        packagePrice.text =
                                String.format(Locale.getDefault(), context.getString(R.string
                                        .rub_per_month), pack.price)
                    } else {
                        packagePrice.text =
                                String.format(Locale.getDefault(), context.getString(R.string
                                        .rub_per_day), pack.price)
                    }
                    // The extra-info line is cleared when the package is not in grace, so a reused
                    // card never shows the suspended text by mistake.
                    if (pack.isPackageInGrace) {
                        packageExtraInfo.text = context.getString(R.string.service_suspended)
                    } else {
                        packageExtraInfo.text = ""
                    }
                    // The more text appears only when the price is above zero and the package is
                    // not virtual. A price of 0 or a virtual package hides it with INVISIBLE,
                    // which keeps its space.
                    if (pack.price > 0 && !pack.virtual) {
                        packageMoreText.visibility = View.VISIBLE
                    } else {
                        packageMoreText.visibility = View.INVISIBLE
                    }
                }
            }
            else -> {
                // The show-more card binds no data; its content comes entirely from creation. The
                // cast only confirms the holder type and throws ClassCastException if it differs.
                holder as PlainViewHolder
            }
        }
    }

    /**
     * Does nothing, so whatever a view shows stays on it until the next bind replaces it.
     */
    override fun onViewRecycled(holder: Presenter.ViewHolder) {
    }

    /**
     * This reads the same field as context. Inside the apply blocks a bare context would resolve
     * to the view's own context, so this name makes the adapter's field explicit.
     */
    val adapterContext: Context
        get() = context
}

// Picks the declension for a count from a three-form array (one, few, many).
private fun Array<String>.getMatch(count: Int): String {
    // Keeps the last two digits, so 112 becomes 12 and 5 stays 5.
    val lastTwoDigits = count % 100
    // Counts ending in 11 to 19, such as 11, 14 or 111, always take the third form, whatever their
    // last digit.
    if (11 <= lastTwoDigits && lastTwoDigits < 20) {
        return this[2]
    }
    // Otherwise the last digit decides. 1 selects the first form (1, 21, 101), 2 to 4 select the
    // second (3, 22), and 0 or 5 to 9 select the third. Negative counts give negative remainders,
    // so -1 also gets the third form. The array needs at least three entries.
    return when (lastTwoDigits % 10) {
        1 -> this[0]
        2, 3, 4 -> this[1]
        else -> this[2]
    }
}
