/*
 * Routes many unrelated callback interfaces through one class: the integer kind fixed at
 * construction picks a branch, and the single payload holds the captured object that each method
 * casts to the type it needs. Player analytics and listener events go through invoke into metric
 * fields or Player.Listener calls, while subtitle timings go through accept. Leanback clicks go
 * through onItemClicked, onActionClicked and onHeaderClicked and end in navigation or player
 * commands, and codec scoring, track-info building and IME content commits use the payload as a
 * Format, selector parameters or a target View. Only accept, onItemClicked and invoke branch on
 * kind; the other methods assume one payload type, and a mismatched payload or argument fails at
 * its cast with a ClassCastException. The class has no other state, and both fields are read-only.
 */
package unnamed

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.OnActionClickedListener
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.SectionRow
import androidx.media3.common.Player
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.extractor.text.CuesWithTiming
import androidx.navigation.ActionOnlyNavDirections
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.TrackGroup
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.media3.common.PlaybackException
import androidx.media3.ui.DefaultTrackNameProvider
import androidx.media3.ui.TrackSelectionDialogBuilder
import io.sentry.android.core.SentryLogcatAdapter
import java.util.function.Consumer
import java.util.function.Supplier
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.screens.content.ContentDescriptionScreen
import life.com.by.tvplus.screens.contentCategories.ContentCategoriesScreen
import life.com.by.tvplus.screens.contentCategories.profile.subscriptions.PackageDescriptionFragment
import life.com.by.tvplus.screens.contentCategories.profile.subscriptions.SubscriptionsListFragment
import life.com.by.tvplus.screens.grid.FiltrationObject
import life.com.by.tvplus.screens.playerTv.CategoryObject
import life.com.by.tvplus.screens.playerTv.PlayerTvActivity
import androidx.leanback.widget.Action
import life.com.by.tvplus.screens.playerTv.EpgFragment
import life.com.by.tvplus.server.api.models.favorite.FavoriteParams
import life.com.by.tvplus.server.api.models.profile.PackageResponse
import life.com.by.tvplus.server.api.models.sections.Episode
import java.io.IOException
import java.util.Arrays
import java.util.Locale

/**
 * Shared callback implementation; [kind] selects the behaviour and [payload] holds the captured object.
 */
class DispatchHandler(
    @JvmField val kind: Int,
    @JvmField val payload: Any?
) : Consumer<Any?>,
    java.util.function.Function<Any?, Any?>,
    OwnerCallback,
    HeaderClickListener,
    ScoreProvider<Any?>,
    OnActionClickedListener,
    OnItemViewClickedListener,
    TrackInfoFactory,
    Supplier<Any?>,
    InputConnectionCompat.OnCommitContentListener,
    ListenerEvent<Any?> {

    /**
     * Load-error constructor: only mediaLoadData is kept, as the payload with kind 7, so invoke
     * later copies its dataType into ioErrorType; eventTime, loadEventInfo, error and wasCanceled
     * are dropped.
     */
    constructor(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) : this(7, mediaLoadData)

    /**
     * The event time is discarded, and the caller passes payload before kind, the reverse of the
     * primary constructor's order.
     */
    constructor(eventTime: AnalyticsListener.EventTime, payload: Any?, kind: Int) : this(kind, payload)

    /**
     * Fixes kind 6 with output as the payload and drops renderTimeMs; invoke's branch for kind 6
     * does nothing with either.
     */
    constructor(eventTime: AnalyticsListener.EventTime, output: Any?, renderTimeMs: Long) : this(6, output)

    /**
     * The argument must be a CuesWithTiming. Kind 28 encodes it into the extractor, and every
     * other kind appends it unchanged to the payload builder.
     */
    override fun accept(value: Any?) {
        val timing = value as CuesWithTiming
        when (kind) {
            28 -> {
                val extractor = payload as SubtitleExtractor
                val startTimeUs = timing.startTimeUs
                val cues = timing.cues
                // The encoder receives only the duration and the cues; the start time goes into
                // the sample separately, next to the encoded bytes.
                val encoded = CueEncoder.encode(timing.durationUs, cues)
                val sample = SubtitleSample(startTimeUs, encoded)
                // The sample is added to samples before the seek check, so it is kept whether or
                // not it is written now.
                extractor.samples.add(sample)
                // With seekTimeUs at 5,000,000, a sample starting at 4,000,000 is stored but not
                // written, and one starting at 6,000,000 is written; TIME_UNSET lets every sample
                // through.
                val seekTimeUs = extractor.seekTimeUs
                // Only samples at or after the seek position are written right away
                if (seekTimeUs == C.TIME_UNSET || timing.startTimeUs >= seekTimeUs) {
                    extractor.writeToOutput(sample)
                }
            }

            else -> (payload as com.google.common.collect.ImmutableList.Builder<Any?>).add(timing)
        }
    }

    /**
     * Identity function: it returns the input as given and ignores both kind and payload.
     */
    override fun apply(input: Any?): Any? {
        return input
    }

    /**
     * The payload must be a Runnable; it runs synchronously on the calling thread.
     */
    override fun perform() {
        (payload as Runnable).run()
    }

    /**
     * Ignores kind; the payload must be the ContentCategoriesScreen whose headers were clicked.
     */
    override fun onHeaderClicked(row: Row) {
        val screen = payload as ContentCategoriesScreen
        val headerItem = row.headerItem
        // Header items must be SectionRow. The "auth_req" header opens sign-in instead of
        // expanding the headers.
        if ((headerItem as SectionHeader).key == "auth_req") {
            // Leaves the categories screen for authentication without touching the headers state.
            screen.activityViewModel.navigate(ActionOnlyNavDirections(R.id.fromCategoriesToAuth))
        } else {
            // Otherwise the headers panel is shown with a transition and focus moves into its
            // view; if that view is null, the focus request is skipped.
            screen.startHeadersTransition(true)
            screen.headersSupportFragment.view?.requestFocus()
        }
    }

    /**
     * Returns a binary score: 1 when the codec's MIME type equals the format's sample MIME type or
     * the alternative type from MediaCodecUtil, and the codec supports the format's profile and
     * level with the second argument false; otherwise 0.
     */
    override fun getScore(candidate: Any?): Int {
        val codecInfo = candidate as MediaCodecInfo
        val format = payload as Format
        val sampleMimeType = format.sampleMimeType
        val mimeType = codecInfo.mimeType
        val mimeTypeSupported =
            mimeType == sampleMimeType || mimeType == MediaCodecUtil.getAlternativeCodecMimeType(format)
        return if (mimeTypeSupported && codecInfo.isCodecProfileAndLevelSupported(format, false)) 1 else 0
    }

    /**
     * Compares the clicked action's id with each of the fragment's actions in a fixed order; null
     * actions are skipped, the first match wins and an id matching none does nothing.
     */
    override fun onActionClicked(action: Action) {
        val fragment = payload as PlayerControlsFragment
        val id = action.id
        val nextChannelAction = fragment.nextChannelAction
        val previousChannelAction = fragment.previousChannelAction
        val playPauseAction = fragment.playPauseAction
        val fastForwardAction = fragment.fastForwardAction
        val rewindAction = fragment.rewindAction
        val channelsAction = fragment.channelsAction
        val favoriteAction = fragment.favoriteAction
        val nextProgramAction = fragment.nextProgramAction
        val previousProgramAction = fragment.previousProgramAction
        val videoTracksAction = fragment.videoTracksAction
        // If two actions shared an id, the earlier branch in this chain would take the click.
        if (nextChannelAction != null && id == nextChannelAction.id) {
            fragment.playerViewModel.switchToNextChannel()
        } else if (previousChannelAction != null && id == previousChannelAction.id) {
            fragment.playerViewModel.switchToPreviousChannel()
        } else if (playPauseAction != null && id == playPauseAction.id) {
            // With no player interface attached to the fragment, the click is ignored.
            val playerIFace = fragment.playerIFace
            if (playerIFace != null) {
                val activity = playerIFace as PlayerTvActivity
                val channel = activity.viewModel.stateFlow.value.selectedChannel
                // Pausing is only possible on channels with DVR
                if (channel != null && channel.dvr > 0) {
                    val player = activity.player
                    // Inverts playWhenReady: true becomes false and pauses, false becomes true and
                    // resumes.
                    val playWhenReady = !activity.player.playWhenReady
                    player.playWhenReady = playWhenReady
                }
            }
        } else if (fastForwardAction != null && id == fastForwardAction.id) {
            // Fast forward needs isSeekForwardAllowed; rewind below has no such check.
            if (fragment.isSeekForwardAllowed) {
                val playerIFace = fragment.playerIFace
                if (playerIFace != null) {
                    val activity = playerIFace as PlayerTvActivity
                    val player = activity.player
                    // Seeks ten seconds ahead: from position 30000 ms the player seeks to 40000
                    // ms.
                    val position = activity.player.currentPosition + 10000L
                    player.seekTo(position)
                }
            }
        } else if (rewindAction != null && id == rewindAction.id) {
            val playerIFace = fragment.playerIFace
            if (playerIFace != null) {
                val activity = playerIFace as PlayerTvActivity
                val player = activity.player
                // Seeks ten seconds back: from 30000 ms to 20000 ms.
                val position = activity.player.currentPosition - 10000L
                player.seekTo(position)
            }
        } else if (channelsAction != null && id == channelsAction.id) {
            val playerIFace = fragment.playerIFace
            if (playerIFace != null) {
                val activity = playerIFace as PlayerTvActivity
                activity.showPanel(activity.channelsPanel)
                // The channels panel is shown first, and then the activity's hideTimer is
                // cancelled.
                activity.hideTimer.cancel()
            }
        } else if (favoriteAction != null && id == favoriteAction.id) {
            val model = fragment.playerViewModel
            val channel = model.stateFlow.value.selectedChannel
            if (channel != null) {
                // The request carries the inverse of the current flag, so a favorite channel sends
                // false.
                val params = FavoriteParams(!channel.favorite)
                // The toggle runs as a ToggleChannelFavoriteTask in the view model's scope through
                // launchSafely, with no onError handler given here.
                model.viewModelScope.launchSafely(block = ToggleChannelFavoriteTask(model, channel, params, null))
            }
        } else if (nextProgramAction != null && id == nextProgramAction.id) {
            fragment.playerViewModel.playNextProgram()
        } else if (previousProgramAction != null && id == previousProgramAction.id) {
            fragment.playerViewModel.playPreviousProgram()
        } else if (videoTracksAction != null && id == videoTracksAction.id) {
            val playerIFace = fragment.playerIFace
            if (playerIFace != null) {
                val activity = playerIFace as PlayerTvActivity
                // Builds a Media3 track selection dialog limited to the player's video tracks.
                val builder = TrackSelectionDialogBuilder(
                    activity,
                    activity.getString(R.string.video_tracks_setting),
                    activity.player,
                    C.TRACK_TYPE_VIDEO
                )
                builder.setTrackNameProvider(DefaultTrackNameProvider(activity.resources))
                // With adaptive selections off, the dialog lets the user pick only a single track
                // at a time.
                builder.setAllowAdaptiveSelections(false)
                builder.setTheme(R.style.AppCompatDialog)
                builder.build().show()
            }
        }
    }

    /**
     * Branches on kind: 1 channels grid, 3 content description, 11 EPG, 19 favorites, 21 dynamic
     * section, 24 package description; any other kind is treated as the subscriptions list.
     */
    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: androidx.leanback.widget.RowPresenter.ViewHolder?,
        row: Row?
    ) {
        when (kind) {
            1 -> {
                val fragment = payload as TvChannelsFragment
                // A signed-out user gets a toast. A signed-in click on an item that is not a
                // ChannelItem does nothing.
                if (fragment.settingsStorage.isSignedIn()) {
                    val channelItem = item as? ChannelItem
                    if (channelItem != null) {
                        if (channelItem.isSubscribed) {
                            val listRow = row as? ListRow
                            if (listRow != null) {
                                // The row header id is turned back into a category id, so a header
                                // id of 12 becomes "12" and then 12.
                                val selectedCategory = listRow.headerItem.id.toString()
                                val channelsViewModel = fragment.channelsViewModel
                                val categoryId = Integer.parseInt(selectedCategory)
                                // If categories are not loaded or none has this id, categoryObject
                                // stays null and no navigation happens.
                                val category = channelsViewModel.categories.value?.find { it.id == categoryId }
                                val categoryObject = category?.let {
                                    // Each channel of the category becomes an entry whose last
                                    // flag is true only for the channel whose key matches the
                                    // clicked item.
                                    CategoryObject(it.channels.map { channel ->
                                        CategoryObject.Channel(
                                            channel.name,
                                            channel.channelId,
                                            channel.key,
                                            channel.key == channelItem.key
                                        )
                                    })
                                }
                                if (categoryObject != null) {
                                    fragment.activityViewModel.navigate(CategoriesToPlayerDirections(categoryObject))
                                }
                            }
                        } else {
                            // Clicking a channel the user is not subscribed to opens the
                            // subscriptions list instead of the player.
                            fragment.activityViewModel.navigate(
                                ActionOnlyNavDirections(R.id.fromCategoriesToSubscriptionsList)
                            )
                        }
                    }
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.sign_in_required),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            3 -> {
                // The row is cast to a non-null Row, so a click with a null row throws before any
                // item is examined.
                val contentRow = row as Row
                val fragment = payload as ContentDescriptionScreen
                if (item is Action) {
                    // Action ids of the description screen buttons
                    val id = item.id
                    // Id 0 opens auth, 1 opens the player with no episode, 3 selects row position
                    // 1, 2 opens subscriptions, and 4 toggles the bookmark; other ids are ignored.
                    if (id == 0L) {
                        fragment.activityViewModel.navigate(
                            ActionOnlyNavDirections(R.id.fromContentDescriptionToAuth)
                        )
                    } else if (id == 1L) {
                        fragment.openPlayer(null, null)
                    } else if (id == 3L) {
                        fragment.rowsSupportFragment?.setSelectedPosition(1, true)
                    } else if (id == 2L) {
                        fragment.activityViewModel.navigate(
                            ActionOnlyNavDirections(R.id.fromContentDescriptionToSubscriptionsList)
                        )
                    } else if (id == 4L) {
                        val contentViewModel = fragment.contentViewModel
                        val content = contentViewModel.content.value
                        if (content != null) {
                            // isLoading is posted as true before the bookmark request is launched.
                            contentViewModel.isLoading.postValue(true)
                            val params = FavoriteParams(!content.bookmarked)
                            val type = content.type
                            val context = contentViewModel.context
                            // Only the film type maps to the film parameter; any other type,
                            // unknown ones included, uses the serial parameter.
                            val requestType = if (type == context.getString(R.string.content_type_film)) {
                                context.getString(R.string.req_film_param)
                            } else {
                                context.getString(R.string.req_serial_param)
                            }
                            // Failures are routed to BookmarkErrorHandler, while the work itself
                            // runs in ToggleBookmarkTask.
                            contentViewModel.viewModelScope.launchSafely(
                                onError = BookmarkErrorHandler(contentViewModel, null),
                                block = ToggleBookmarkTask(contentViewModel, requestType, content, params, null)
                            )
                        }
                    }
                }
                // These are independent type checks rather than an else chain. An episode opens
                // the player with its id and the id of the clicked row's header.
                if (item is Episode) {
                    fragment.openPlayer(item.id, contentRow.headerItem.id)
                }
                // Genre, actor and director tags each fill a different slot of FiltrationObject;
                // any other tag type leaves filtration null and nothing opens.
                if (item is DescriptionTag) {
                    val type = item.type
                    var filtration: FiltrationObject? = null
                    if (type == fragment.getString(R.string.filtration_type_genre)) {
                        // The genre id goes into the third slot, the actor id into the second and
                        // the director id into the first.
                        filtration = FiltrationObject(null, null, item.id.toLong(), null)
                    } else if (type == fragment.getString(R.string.filtration_type_actor)) {
                        filtration = FiltrationObject(null, item.id.toLong(), null, null)
                    } else if (type == fragment.getString(R.string.filtration_type_director)) {
                        filtration = FiltrationObject(item.id.toLong(), null, null, null)
                    }
                    if (filtration != null) {
                        val activityViewModel = fragment.activityViewModel
                        val locale = Locale.getDefault()
                        // Capitalizes only the first character with the default locale, so "drama"
                        // becomes "Drama".
                        val title = item.name.replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(locale) else it.toString()
                        }
                        activityViewModel.navigate(ToGridDirections(title, filtration))
                    }
                }
            }

            11 -> {
                val fragment = payload as EpgFragment
                // The item must be an EpgItem; any other item type throws at the cast.
                val epg = item as EpgItem
                // A null recorded flag counts as not playable, and the click is ignored.
                if (epg.recorded ?: false) {
                    val viewModel = fragment.playerTvViewModel
                    // Retries compareAndSet until no other writer changed the state between the
                    // read and the write, so concurrent updates are not lost.
                    while (true) {
                        val stateFlow = viewModel.stateFlow
                        val current = stateFlow.value
                        if (stateFlow.compareAndSet(current, current.copy(selectedProgram = epg, isUserWatchLive = false))) {
                            break
                        }
                    }
                    // Live mode is turned off and the program start is stored before requestStream
                    // is called.
                    viewModel.setLive(false)
                    viewModel.selectedProgramStart = epg.startTime
                    // The recorded program's stream, from its start.
                    viewModel.requestStream(false)
                    // If the hosting activity does not implement PlayerIFace, the panel is left
                    // alone.
                    val playerIFace = fragment.activity as? PlayerIFace
                    if (playerIFace != null) {
                        val activity = playerIFace as PlayerTvActivity
                        // Close the side panel if it is shown
                        if ((activity.binding.panelContainer as FrameLayout).visibility == View.VISIBLE) {
                            activity.hideTimer.cancel()
                            activity.showPanel(null)
                        }
                    }
                }
            }

            19 -> {
                val fragment = payload as FavoritesFragment
                val content = item as FavoriteContent
                // Film maps to the film parameter and serial to the serial one; any other type
                // yields an empty string, which here still navigates.
                val filmType = fragment.getString(R.string.content_type_film)
                val type = content.type
                val requestType = if (type == filmType) {
                    fragment.getString(R.string.req_film_param)
                } else if (type == fragment.getString(R.string.content_type_serial)) {
                    fragment.getString(R.string.req_serial_param)
                } else {
                    ""
                }
                fragment.activityViewModel.navigate(ToContentDescriptionDirections(requestType, content.id))
            }

            21 -> {
                val fragment = payload as DynamicSectionFragment
                val content = item as DynamicSectionContent
                val filmType = fragment.getString(R.string.content_type_film)
                val type = content.type
                val requestType = if (type == filmType) {
                    fragment.getString(R.string.req_film_param)
                } else if (type == fragment.getString(R.string.content_type_serial)) {
                    fragment.getString(R.string.req_serial_param)
                } else {
                    ""
                }
                // Unlike the favorites branch, a blank request type, from an unknown content type,
                // skips navigation.
                if (!requestType.isBlank()) {
                    fragment.activityViewModel.navigate(ToContentDescriptionDirections(requestType, content.id))
                }
            }

            24 -> {
                val fragment = payload as PackageDescriptionFragment
                // The selected package is read once, at click time, and drives every branch below.
                val selectedPackage = fragment.profileViewModel.selectedPackage.value
                if (item is PackageResponse.Content) {
                    val type = item.type
                    val isChannel = type == fragment.getString(R.string.content_type_channel)
                    var requestType = ""
                    // A channel in an active package opens the player with just that channel, and
                    // an inactive package shows a toast. With no selected package, nothing
                    // happens.
                    if (isChannel) {
                        if (selectedPackage != null) {
                            if (selectedPackage.active) {
                                val channel = CategoryObject.Channel(item.name, item.id, "", true)
                                val channels = arrayListOf(channel)
                                val categoryObject = CategoryObject(channels)
                                fragment.activityViewModel.navigate(PackageToPlayerDirections(categoryObject))
                            } else {
                                Toast.makeText(
                                    fragment.requireContext(),
                                    fragment.getString(R.string.subscribe_stub_message),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    } else if (type == fragment.getString(R.string.content_type_film) ||
                        type == fragment.getString(R.string.content_type_serial)
                    ) {
                        val contentType = item.type
                        if (contentType == fragment.getString(R.string.content_type_film)) {
                            requestType = fragment.getString(R.string.req_film_param)
                        } else if (contentType == fragment.getString(R.string.content_type_serial)) {
                            requestType = fragment.getString(R.string.req_serial_param)
                        }
                        fragment.activityViewModel.navigate(PackageToContentDirections(requestType, item.id))
                    } else if (type == fragment.getString(R.string.show_all_internal_id) && selectedPackage != null) {
                        fragment.activityViewModel.navigate(PackageToGridDirections(selectedPackage.id))
                    }
                } else if (selectedPackage != null && selectedPackage.canBePurchased()) {
                    val profileViewModel = fragment.profileViewModel
                    // The package is read again here, and its active flag is passed to
                    // ChangeSubscriptionTask along with the package itself.
                    val current = profileViewModel.selectedPackage.value
                    if (current != null) {
                        val active = current.active
                        profileViewModel.isLoading.postValue(true)
                        profileViewModel.viewModelScope.launchSafely(
                            block = ChangeSubscriptionTask(profileViewModel, active, current, null)
                        )
                    }
                }
            }

            else -> {
                // Reached for every kind not listed above; the item must be a PackageResponse, and
                // its id opens that package.
                val fragment = payload as SubscriptionsListFragment
                val id = (item as PackageResponse).id
                fragment.activityViewModel.navigate(SubscriptionsToPackageDirections(id))
            }
        }
    }

    /**
     * Builds one ImageTrackInfo per track of the group, in index order, with the payload as
     * selector parameters. formatSupports is indexed by track and needs at least trackGroup.length
     * entries.
     */
    override fun create(rendererIndex: Int, trackGroup: TrackGroup, formatSupports: IntArray): com.google.common.collect.ImmutableList<Any?> {
        // The backing array starts with four slots.
        CollectPreconditions.checkNonnegative(4, "initialCapacity")
        var contents = arrayOfNulls<Any>(4)
        var trackIndex = 0
        var size = 0
        while (trackIndex < trackGroup.length) {
            val formatSupport = formatSupports[trackIndex]
            val parameters = payload as DefaultTrackSelector.Parameters
            val info = ImageTrackInfo(rendererIndex, trackGroup, trackIndex, parameters, formatSupport)
            val minCapacity = size + 1
            if (contents.size < minCapacity) {
                // The array grows only when full: the fifth track gives a minCapacity of 5 against
                // a size of 4, so the array is copied at an expanded capacity.
                contents = Arrays.copyOf(contents, ImmutableCollectionBuilder.expandedCapacity(contents.size, minCapacity))
            }
            contents[size] = info
            size++
            trackIndex++
        }
        // Only the first size slots become the list, so an empty group gives an empty list.
        return ImmutableList.asImmutableList(size, contents)
    }

    /**
     * Returns the payload as stored, whatever the kind.
     */
    override fun get(): Any? {
        return payload
    }

    /**
     * With the grant-read-URI-permission flag set, from API 25 the permission is requested first;
     * if that throws, the content is rejected and false is returned.
     */
    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        val sdkInt = Build.VERSION.SDK_INT
        var extras = opts
        if (sdkInt >= Build.VERSION_CODES.N_MR1 && (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfo.impl.requestPermission()
            } catch (e: Exception) {
                SentryLogcatAdapter.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e
                )
                return false
            }
            // The platform InputContentInfo goes into a copy of the extras, so the caller's opts
            // bundle is not changed.
            val frameworkInfo = inputContentInfo.impl.inputContentInfo as Parcelable
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", frameworkInfo)
        }
        val description = inputContentInfo.impl.description
        val impl = inputContentInfo.impl
        // The clip holds a single item built from the content URI, under the content's
        // description.
        val clip = ClipData(description, ClipData.Item(impl.contentUri))
        val builder: ContentInfoBuilderCompat
        if (sdkInt >= Build.VERSION_CODES.S) {
            // API 31 and up uses the platform builder; older levels set clip and source on the
            // compat builder directly.
            builder = ContentInfoBuilderCompat31Impl(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
        } else {
            val compatBuilder = ContentInfoBuilderCompatImpl()
            builder = compatBuilder
            compatBuilder.clip = clip
            compatBuilder.source = ContentInfoCompat.SOURCE_INPUT_METHOD
        }
        builder.setLinkUri(impl.linkUri)
        builder.setExtras(extras)
        val contentInfo = builder.build()
        // Succeeds only when the view consumes everything: performReceiveContent returns null in
        // that case and the unconsumed remainder otherwise.
        return ViewCompat.performReceiveContent(payload as View, contentInfo) == null
    }

    /**
     * The listener is cast according to kind; kinds 4 to 7 expect a MediaMetricsListener and the
     * others a Player.Listener.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            // Stores the playback error on the listener without reporting it here.
            4 -> (listener as MediaMetricsListener).pendingPlayerError = payload as PlaybackException

            5 -> {
                val metrics = listener as MediaMetricsListener
                val counters = payload as DecoderCounters
                // Counters accumulate across calls: 10 dropped frames plus a droppedBufferCount of
                // 3 gives 13.
                metrics.droppedFrames += counters.droppedBufferCount
                metrics.playedFrames += counters.renderedOutputBufferCount
            }

            6 -> {
                // The listener's callback for this event does nothing
            }

            // Set by the load-error constructor, which keeps only the media load data.
            7 -> (listener as MediaMetricsListener).ioErrorType = (payload as MediaLoadData).dataType

            13 -> (listener as Player.Listener).onMediaMetadataChanged(payload as MediaMetadata)

            14 -> (listener as Player.Listener).onVideoSizeChanged(payload as VideoSize)

            15 -> (listener as Player.Listener).onCues(payload as CueGroup)

            // The owner's mediaMetadata is read when the event is dispatched, not when this
            // handler was built.
            16 -> (listener as Player.Listener).onMediaMetadataChanged((payload as PlayerEventRelay).owner.mediaMetadata)

            17 -> (listener as Player.Listener).onMetadata(payload as Metadata)

            else -> (listener as Player.Listener).onCues(payload as List<androidx.media3.common.text.Cue>)
        }
    }
}
