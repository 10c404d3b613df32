/*
 * Turns one callback object into many different callbacks: the constructor's `branch` picks which
 * routine `invoke` runs, and `owner` is the object that routine reads from or writes to. Most
 * branches handle results that have already been loaded. They rebuild or diff-update Leanback row
 * adapters on TV browse, details, favourites, grid and subscription screens. The other branches
 * fill in retry configurations, tag Sentry spans, update replay and cache state, complete futures,
 * or act as small predicates and formatters for collections and deep links. Each branch casts
 * `owner` and the argument to the types it expects, so a caller must pair each branch number with
 * the matching owner and argument.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.view.View
import androidx.core.content.ContextCompat
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.Action
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.DividerRow
import androidx.leanback.widget.FullWidthDetailsOverviewRowPresenter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.PageRow
import androidx.leanback.widget.SectionRow
import io.sentry.android.replay.ReplayIntegration
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import life.com.by.tvplus.TvplusActivityViewModel
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.screens.authorization.AuthScreen
import life.com.by.tvplus.screens.content.ContentDescriptionScreen
import life.com.by.tvplus.screens.contentCategories.ContentCategoriesScreen
import life.com.by.tvplus.screens.contentCategories.profile.subscriptions.PackageDescriptionFragment
import life.com.by.tvplus.screens.contentCategories.profile.subscriptions.SubscriptionsListFragment
import life.com.by.tvplus.screens.grid.GridScreen
import life.com.by.tvplus.server.api.models.profile.PackageResponse
import life.com.by.tvplus.server.api.models.sections.Content
import life.com.by.tvplus.server.api.models.sections.ContentResponse

/**
 * `branch` selects the routine and `owner` is the object it works on; both are fixed at
 * construction, so one instance always runs the same routine against the same object. The routine
 * gets its input from the single argument passed to `invoke`.
 */
class ScreenCallback(
    val branch: Int,
    val owner: Any,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Builds the subscription list as two rows, TV packages under header id 0 and VOD packages
     * under header id 1. When the fragment's adapter is still empty it creates both rows.
     * Otherwise it feeds fresh package copies into the row adapters that already exist, so only
     * the changed cards update.
     */
    private fun buildPackageRows(p1: Any?): Any? {
        val packages = p1 as List<PackageResponse>
        val self = owner as SubscriptionsListFragment
        // An empty package list leaves the screen untouched; the adapter is not cleared.
        if (!packages.isEmpty()) {
            val rows = ArrayList<Any?>()
            val adapter = self.adapter
            // Only an existing, empty adapter counts as a first load. A null adapter falls into
            // the refresh branch, where nothing is collected, and the final `setItems` call on a
            // null adapter also does nothing.
            if (adapter != null && adapter.items.size == 0) {
                // Packages whose type is neither "tv" nor "vod" appear in neither row.
                val tvPackages = packages.filter { it.type == "tv" }
                val vodPackages = packages.filter { it.type == "vod" }

                val tvHeader = HeaderItem(0L, self.getString(R.string.tv_packages_list_title))
                val tvAdapter = RowAdapter(ContentAdapter(12))
                tvAdapter.setItems(tvPackages, DiffList(5))
                rows.add(ListRow(tvHeader, tvAdapter))

                val vodHeader = HeaderItem(1L, self.getString(R.string.vod_packages_list_title))
                val vodAdapter = RowAdapter(ContentAdapter(12))
                vodAdapter.setItems(vodPackages, DiffList(5))
                rows.add(ListRow(vodHeader, vodAdapter))
            } else {
                // On refresh the rows receive `clone` copies rather than the response objects
                // themselves, so the diff compares new instances against the ones already shown.
                val tvPackages = ArrayList<Any?>()
                val vodPackages = ArrayList<Any?>()
                for (response in packages) {
                    if (response.type == "tv") {
                        tvPackages.add(response.clone)
                    }
                }
                for (response in packages) {
                    if (response.type == "vod") {
                        vodPackages.add(response.clone)
                    }
                }
                val current = self.adapter
                if (current != null) {
                    val items = current.items
                    val size = items.size
                    // Each existing row keeps its header and adapter and only gets new items. Rows
                    // whose header id is not 0 or 1 are left out of `rows`, so the final
                    // `setItems` call drops them.
                    for (i in 0 until size) {
                        val row = items[i] as ListRow
                        val headerId = row.header.id
                        val rowAdapter = row.adapter
                        // row 0 holds TV packages, row 1 holds VOD packages
                        if (headerId == 0L) {
                            val tvAdapter = rowAdapter as RowAdapter
                            tvAdapter.setItems(tvPackages, DiffList(5))
                            rows.add(ListRow(row.header, tvAdapter))
                        }
                        if (row.header.id == 1L) {
                            val vodAdapter = rowAdapter as RowAdapter
                            vodAdapter.setItems(vodPackages, DiffList(5))
                            rows.add(ListRow(row.header, vodAdapter))
                        }
                    }
                }
            }
            // Replaces the outer row list in one diffed update, so rows that are unchanged are not
            // rebound.
            self.adapter?.setItems(rows, DiffList(6))
        }
        return Unit
    }

    /**
     * Advances the replay strategy to its next segment and stamps that segment with the given
     * date. Both steps are skipped when the holder's `q` is null. For example, a segment of 4
     * becomes 5, and then the timestamp is set.
     */
    private fun updateReplayTimestamp(p1: Any?): Any? {
        val date = p1 as Date
        val self = owner as ReplayStrategyHolder
        val strategy = self.q
        if (strategy != null) {
            val segment = strategy.currentSegment + 1
            strategy.currentSegment = segment
        }
        val current = self.q
        if (current != null) {
            current.segmentTimestamp = date
        }
        return Unit
    }

    /**
     * Records the proxy list on the span under the key "proxies", joined with the default ", "
     * separator. An empty list adds no tag at all.
     */
    private fun applyProxiesTag(p1: Any?): Any? {
        val span = p1 as io.sentry.ISpan
        val proxies = owner as List<*>
        if (!proxies.isEmpty()) {
            span.A(proxies.joinToString(transform = { it.toString() }), "proxies")
        }
        return Unit
    }

    /**
     * Puts the HTTP response code on the span. It derives a span status from the code only when no
     * status is set yet, so a status set earlier is not overwritten.
     */
    private fun applyStatusCode(p1: Any?): Any? {
        val span = p1 as io.sentry.ISpan
        val response = owner as okhttp3.Response
        span.A(response.code, "http.response.status_code")
        if (span.getStatus() == null) {
            span.b(io.sentry.SpanStatus.fromHttpStatusCode(response.code))
        }
        return Unit
    }

    /**
     * Any Number is narrowed to Long before it is stored; for example, 3.9 is stored as 3.
     */
    private fun setLongValue(p1: Any?): Any? {
        val value = (p1 as Number).toLong()
        (owner as LongField).value = value
        return Unit
    }

    /**
     * Runs the routine chosen by `branch`. A mismatched owner or argument type fails with a
     * ClassCastException at the first cast. Branches that produce no value return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (branch) {
            // Renders one element for a collection's string form. If the element is the collection
            // itself, it is written as "(this Collection)", which avoids endless recursion.
            // Equality here is by reference, so an equal but separate collection is still printed
            // in full.
            0 -> return if (p1 === owner as AbstractCollection<*>) "(this Collection)" else p1.toString()
            1 -> {
                // Passes the chosen venue slug to the activity's shared view model through
                // `postValue`, so the screen that observes `eventsSource` reacts to it.
                val venueSlug = p1 as String
                val self = owner as AuthScreen
                val viewModel: TvplusActivityViewModel = self.activityViewModel
                viewModel.eventsSource.postValue(venueSlug)
                return Unit
            }
            2 -> {
                // Builds the channel rows, one row per category, with the category id as the
                // header id.
                val response = p1 as List<Category>
                val self = owner as ChannelsHolder

                val headerRows = ArrayList<Any?>()
                // A response with one category or none changes nothing. In that case no refresh is
                // scheduled and no data-ready notice is sent.
                if (response.size > 1) {
                    val adapter = self.adapter
                    // An empty adapter means the first load, so new rows are built. Otherwise the
                    // existing rows are refreshed in place.
                    if (adapter != null && adapter.items.size == 0) {
                        for (category in response) {
                            val catId = category.categoryId
                            val catName = category.title
                            val header = HeaderItem(catId.toLong(), catName)
                            val channelAdapter = ContentAdapter(5)
                            val rowAdapter = RowAdapter(channelAdapter)

                            // The channels are copied so that the diff callback compares fresh
                            // objects with the ones currently bound.
                            val channels = category.channels.map { it.copy() }
                            rowAdapter.setItems(channels.toMutableList(), DiffList(1))
                            headerRows.add(ListRow(header, rowAdapter))
                        }
                    } else {
                        for (cat in response) {
                            val channels = cat.channels.map { it.copy() }.toMutableList()

                            val current = self.adapter
                            if (current != null) {
                                val items = current.items
                                val size = items.size
                                for (i in 0 until size) {
                                    val rawItem = items[i]
                                    val listRow = rawItem as? ListRow
                                    // Matches a category to an existing row by id. For example,
                                    // category 7 updates the row whose header id is 7. A category
                                    // without a matching row is dropped, and so is a row without a
                                    // matching category.
                                    if (listRow != null && cat.categoryId.toLong() == listRow.header.id) {
                                        val rowAdapter = listRow.adapter as? RowAdapter
                                        rowAdapter?.setItems(channels, DiffList(1))
                                        headerRows.add(ListRow(listRow.header, rowAdapter))
                                    }
                                }
                            }
                        }
                    }
                    self.adapter?.setItems(headerRows, DiffList(6))
                    // After every successful update, `self.runnable` is posted to run 60000 ms
                    // (one minute) later on the owner's handler.
                    self.handler.postDelayed(self.runnable, 60000L)

                    // tell the browse screen the page data is ready (it ignores a page it no
                    // longer shows)
                    self.mainFragmentAdapter().fragmentHost?.notifyDataReady(self.mainFragmentAdapter())
                }
                return Unit
            }
            3 -> {
                // Turns the sections into browse headers according to `count`: 1 gives a page row,
                // 0 a divider and 2 a section title row. A null count or any other value is
                // skipped.
                val response = p1 as List<Section>
                val self = owner as ContentCategoriesScreen

                val sections = ArrayList<Section>()
                for (section in response) {
                    sections.add(section.copy())
                }
                val rows = ArrayList<Any>()

                // `index` is the position in the full copied list, skipped sections included. So
                // if section 0 is skipped, the first page row still gets index 1.
                for ((index, section) in sections.withIndex()) {
                    val count = section.count
                    if (count != null && count.toInt() == 1) {
                        val title = SectionHeader(index, section.name, section.slug, section.position, section.imageUrl)
                        rows.add(PageRow(title))
                    } else if (count != null && count.toInt() == 0) {
                        rows.add(DividerRow())
                    } else if (count != null && count.toInt() == 2) {
                        rows.add(SectionRow(HeaderItem(section.slug)))
                    }
                }

                // Diffs the new header list into the sections adapter; the number passed to
                // `DiffList` is not explained here.
                self.sectionsAdapter?.setItems(rows, DiffList(7))

                // The first header is selected only when the main fragment is a RowsSupportFragment.
                if (self.mainFragment is RowsSupportFragment) {
                    self.headersFragment.setSelectedPosition(0, true)
                }

                // Hands the rows to the browse screen (headers and pages) and starts its entrance.
                if (self.adapter !== self.sectionsAdapter) self.adapter = self.sectionsAdapter
                // Starts the entrance transition only after the rows are in place, so the headers
                // animate in together with their data.
                self.startEntranceTransition()
                return Unit
            }
            4 -> {
                // Builds the details page for one content item. A null response leaves the screen
                // as it was.
                val response = p1 as ContentResponse?
                val self = owner as ContentDescriptionScreen

                response?.let {
                    // The details row starts without an item image; a poster loaded below is added
                    // to it later through `PosterTarget`.
                    val detailsOverviewRow = DetailsRow(null)

                    val actionsSelector = CombinedPresenterSelector()
                    detailsOverviewRow.actionsPresenterSelector = actionsSelector
                    detailsOverviewRow.actionsAdapter = RowAdapter(actionsSelector)
                    detailsOverviewRow.item = it

                    for (poster in it.posters) {
                        // Only posters of size "500x700" are loaded, and each matching poster is
                        // requested at 500×700 pixels.
                        if (poster.size == "500x700") {
                            val loader = ImageLoader.get().load(poster.url)

                            val options = loader.data
                            options.resize(500, 700)
                            val target = PosterTarget(detailsOverviewRow, self)

                            // The current nanosecond time is passed to `createRequest` along with
                            // the loader.
                            val tag = System.nanoTime()

                            ImageUtils.checkMain()

                            // A load needs either a URI or a non-zero resource id.
                            val hasImage = options.uri != null || options.resourceId != 0

                            val cache = loader.imageLoader

                            // When there is no image source, any request already running for this
                            // target is cancelled and the placeholder is applied. The loop then
                            // moves on to the next poster.
                            if (!hasImage) {
                                cache.cancelRequest(target)
                                loader.placeholderDrawable()
                                continue
                            }

                            val request = loader.createRequest(tag)
                            val cacheKey = ImageUtils.createKey(request)

                            // serve from the memory cache when possible
                            val bitmap: Bitmap? = cache.quickMemoryCacheCheck(cacheKey)
                            // A bitmap that is already in the memory cache is delivered to the
                            // target at once, and any pending request for the target is cancelled.
                            if (bitmap != null) {
                                cache.cancelRequest(target)
                                target.onBitmapLoaded(bitmap)
                                continue
                            }
                            loader.placeholderDrawable()
                            val memoryPolicy = loader.memoryPolicy
                            val requestLoader = loader.imageLoader
                            // On a cache miss, the placeholder is applied and an asynchronous load
                            // is queued. Its result reaches the same `PosterTarget`.
                            cache.enqueueAndSubmit(ImageTargetAction(requestLoader, target, request, memoryPolicy, cacheKey, 1))
                        }
                    }

                    // Actions are kept in a sparse adapter keyed by action id, so each id holds at
                    // most one button.
                    val actionsAdapter = SparseRowAdapter()
                    actionsAdapter.sparseItems = SparseArray()
                    // A blank access token means the user is signed out, so only the sign-in
                    // action (id 0) is offered in place of a watch or subscribe button.
                    if (!self.settingsStorage.accessToken().isBlank()) {
                        var isPurchase = false
                        // The flag is set if any price entry is marked as purchased.
                        for (price in it.pricesList) {
                            if (price.purchased) {
                                isPurchase = price.purchased
                            }
                        }
                        if (isPurchase) {
                            // A purchased serial gets action id 3 and a purchased film gets action
                            // id 1. A purchased item of any other type gets no watch button.
                            when (it.type) {
                                self.getString(R.string.content_type_serial) -> {
                                    val btnLabel = self.requireContext().getString(R.string.btn_main_serial)
                                    val watchBtn = Action(3L, btnLabel)
                                    actionsAdapter.put(3, watchBtn)
                                }
                                self.getString(R.string.content_type_film) -> {
                                    val btnLabel = self.requireContext().getString(R.string.btn_main_movie)
                                    val watchBtn = Action(1L, btnLabel)
                                    actionsAdapter.put(1, watchBtn)
                                }
                            }
                        } else {
                            // Content that is not purchased gets the subscribe action, id 2.
                            val subscribeButton = self.requireContext().getString(R.string.btn_main_subscribe)
                            val subscribeBtn = Action(2L, subscribeButton)
                            actionsAdapter.put(2, subscribeBtn)
                        }
                    } else {
                        val loginButton = self.requireContext().getString(R.string.btn_main_signin)
                        val loginBtn = Action(0L, loginButton)
                        actionsAdapter.put(0, loginBtn)
                    }

                    // The favourite toggle always uses id 4; its label and icon show the current
                    // bookmark state.
                    if (it.bookmarked) {
                        val removeFavorites = self.getString(R.string.remove_fav)
                        val drawable: Drawable? = ContextCompat.getDrawable(self.requireContext(), R.drawable.ic_favorite_white)
                        val favAction = Action(4L, removeFavorites, "", drawable)
                        actionsAdapter.put(4, favAction)
                    } else {
                        val addFavorites = self.getString(R.string.add_fav)
                        val drawable: Drawable? = ContextCompat.getDrawable(self.requireContext(), R.drawable.ic_favorite_border_white_24dp)
                        val favAction = Action(4L, addFavorites, "", drawable)
                        actionsAdapter.put(4, favAction)
                    }

                    // When the actions adapter is swapped, it inherits the row's presenter
                    // selector if it has none. Every live listener's view holder is then rebound
                    // to the new adapter.
                    if (actionsAdapter !== detailsOverviewRow.actionsAdapter) {
                        detailsOverviewRow.actionsAdapter = actionsAdapter
                        if (actionsAdapter.presenterSelector == null) {
                            actionsAdapter.updatePresenterSelector(detailsOverviewRow.actionsPresenterSelector)
                        }
                        val listeners = detailsOverviewRow.listeners
                        if (listeners != null) {
                            var index = 0
                            while (index < listeners.size) {
                                // Listeners are held weakly. A cleared reference is removed, and
                                // the index is not advanced, so the element that shifted into that
                                // slot is checked next.
                                val listener = (listeners[index] as WeakReference<*>).get() as RowListener?
                                if (listener == null) {
                                    listeners.removeAt(index)
                                    continue
                                }
                                val rowActionsAdapter = detailsOverviewRow.actionsAdapter
                                val holder = listener.viewHolder
                                holder.actionsBridge.setAdapter(rowActionsAdapter)
                                val bridge = holder.actionsBridge
                                holder.actionsRow.setAdapter(bridge)
                                holder.actionCount = holder.actionsBridge.itemCount
                                index++
                            }
                        }
                    }

                    // Maps row classes to presenters: the details row uses the full-width
                    // presenter, starting in full state with start alignment.
                    val presenterMap = ClassPresenterSelector()
                    val presenter = self.detailPresenter
                    presenter.initialState = FullWidthDetailsOverviewRowPresenter.STATE_FULL
                    presenter.alignmentMode = FullWidthDetailsOverviewRowPresenter.ALIGN_MODE_START

                    presenterMap.addClassPresenter(DetailsRow::class.java, presenter)
                    // The ListRow presenter is registered again below for the genre and team
                    // rows when they exist.
                    presenterMap.addClassPresenter(ListRow::class.java, androidx.leanback.widget.ListRowPresenter(2))
                    val rowsAdapter = RowAdapter(presenterMap)
                    rowsAdapter.add(detailsOverviewRow)

                    // For serials, every block whose template matches the seasons template adds
                    // its contents as seasons. Each season then becomes one row of episodes, with
                    // the season id as its header id.
                    if (it.type == self.getString(R.string.content_type_serial)) {
                        it.posters.firstOrNull { episodeCover -> episodeCover.size == "1000x650" }?.url

                        val seasons = ArrayList<Content>()
                        for (block in it.blocks) {
                            if (block.template == self.getString(R.string.block_template_seasons)) {
                                seasons.addAll(block.contents)
                            }
                        }

                        for (season in seasons) {
                            val header = HeaderItem(season.id.toLong(), season.name)
                            val context: Context = self.requireContext()
                            val channelAdapter = ContentAdapter(10)
                            channelAdapter.context = context
                            val rowAdapter = RowAdapter(channelAdapter)

                            for (ep in season.episodes) {
                                rowAdapter.add(ep)
                            }
                            rowsAdapter.add(ListRow(header, rowAdapter))
                        }
                    }

                    // Collects genres from every matching block. If there are several such blocks,
                    // their items are merged, and the header takes the title of the last one.
                    val genres = ArrayList<TagItem>()
                    var genreHeader = ""
                    for (block in it.blocks) {
                        if (block.template == self.getString(R.string.block_template_genres)) {
                            genreHeader = block.title
                            for (content in block.contents) {
                                val genreName = content.name.capitalize()
                                val genreItem = TagItem(genreName, "", content.type, content.id)
                                genres.add(genreItem)
                            }
                        }
                    }
                    // The genre row (header id 10) is added only when there is at least one genre.
                    // Its ListRow presenter, with shadows and the select effect turned off,
                    // replaces the one registered earlier.
                    if (genres.size != 0) {
                        val listRowPresenter = androidx.leanback.widget.ListRowPresenter(2)
                        listRowPresenter.shadowEnabled = false
                        listRowPresenter.selectEffectEnabled = false
                        presenterMap.addClassPresenter(ListRow::class.java, listRowPresenter)
                        val row = HeaderItem(10L, genreHeader)
                        val channelAdapter = ContentAdapter(6)
                        val rowAdapter = RowAdapter(channelAdapter)
                        rowAdapter.addAll(genres)
                        rowsAdapter.add(ListRow(row, rowAdapter))
                    }

                    // Collects people from team blocks in the same way. Directors and actors get a
                    // role subtitle, and any other person type gets an empty subtitle.
                    val people = ArrayList<TagItem>()
                    var teamHeader = ""
                    for (block in it.blocks) {
                        if (block.template == self.getString(R.string.block_template_team)) {
                            teamHeader = block.title
                            for (content in block.contents) {
                                val personName = content.name.capitalize()
                                var subTitle = ""
                                when (content.type) {
                                    self.getString(R.string.person_type_director) -> subTitle = self.getString(R.string.director)
                                    self.getString(R.string.person_type_actor) -> subTitle = self.getString(R.string.actor)
                                }
                                val personItem = TagItem(personName, subTitle, content.type, content.id)
                                people.add(personItem)
                            }
                        }
                    }
                    // The team row (header id 11) is added only when it has people. Its presenter
                    // registration replaces any ListRow presenter set before it.
                    if (people.size != 0) {
                        val listRowPresenter = androidx.leanback.widget.ListRowPresenter(2)
                        listRowPresenter.shadowEnabled = false
                        listRowPresenter.selectEffectEnabled = false
                        presenterMap.addClassPresenter(ListRow::class.java, listRowPresenter)
                        val row = HeaderItem(11L, teamHeader)
                        val channelAdapter = ContentAdapter(7)
                        val rowAdapter = RowAdapter(channelAdapter)
                        rowAdapter.addAll(people)
                        rowsAdapter.add(ListRow(row, rowAdapter))
                    }

                    self.detailsAdapter = rowsAdapter
                    // The `!!` throws if the rows adapter has no presenter selector.
                    val presenters = rowsAdapter.presenterSelector!!.presenters()
                    if (presenters != null) {
                        // align the details overview row on the actions and on the description
                        for (i in presenters.indices) {
                            val item = presenters[i]
                            // For each presenter of this type, an alignment facet with two
                            // definitions is attached. Both definitions use the details frame with
                            // a negative pixel offset taken from the Leanback dimension resources
                            // and a 0 percent offset: one for the actions and one for when the
                            // description view has focus.
                            if (item is androidx.leanback.widget.b) {
                                val detailsPresenter: BasePresenter = item
                                val alignmentFacet = AlignmentFacet()
                                val actionsDef = AlignmentDef()
                                val frameId = androidx.leanback.R.id.details_frame.also { actionsDef.viewId = it }
                                actionsDef.offset = -self.resources.getDimensionPixelSize(androidx.leanback.`R$dimen`.lb_details_v2_align_pos_for_actions)
                                actionsDef.setOffsetPercent(0F)
                                val descriptionDef = AlignmentDef()
                                descriptionDef.viewId = frameId
                                descriptionDef.focusViewId = androidx.leanback.R.id.details_overview_description
                                descriptionDef.offset = -self.resources.getDimensionPixelSize(androidx.leanback.`R$dimen`.lb_details_v2_align_pos_for_description)
                                descriptionDef.setOffsetPercent(0F)
                                alignmentFacet.defs = arrayOf(actionsDef, descriptionDef)
                                // The facet map is created on first use, so facets added earlier
                                // are kept.
                                if (detailsPresenter.facets == null) {
                                    detailsPresenter.facets = FacetMap()
                                }
                                detailsPresenter.facets!!.put(AlignmentFacet::class.java, alignmentFacet)
                            }
                        }
                    } else {
                        // A selector that cannot list its presenters gets no alignment facets;
                        // only a warning is logged.
                        io.sentry.android.core.SentryLogcatAdapter.w("DetailsSupportFragment", "PresenterSelector.getPresenters() not implemented")
                    }

                    // The rows fragment receives the finished adapter only after all the rows have
                    // been added.
                    self.rowsFragment?.setAdapter(rowsAdapter)

                    val selectedListener = DispatchHandler(3, self)
                    if (self.itemSelectedListener !== selectedListener) {
                        self.itemSelectedListener = selectedListener
                        val fragment: RowsSupportFragment? = self.rowsFragment
                        fragment?.setItemSelectedListener(selectedListener)
                    }

                    // Fires the entrance-start event on the fragment's state machine, which lets
                    // the details entrance proceed now that content is ready.
                    self.stateMachine.fireEvent(self.entranceStartEvent)
                }
                return Unit
            }
            5 -> {
                // Predicate over map entries of views: it keeps an entry when the view's
                // transition name is in the owner collection.
                val entry = p1 as Map.Entry<*, *>
                val keyView = entry.value as View
                val transitionName = ViewTransitions.transitionName(keyView)
                return (owner as Collection<*>).contains(transitionName)
            }
            6 -> {
                // Detaches the editor while holding the lock on its cache, so the detach cannot
                // run alongside other code that locks the same cache.
                val editor = owner as CacheEditor
                synchronized(editor.cache) {
                    editor.detach()
                }
                return Unit
            }
            // Flags the owning journal cache as having errors; the argument is ignored.
            7 -> {
                (owner as JournalCache).hasJournalErrors = true
                return Unit
            }
            8 -> {
                // Builds the favourites screen with one row per category of saved items.
                val response = p1 as List<FavoriteCategory>?
                val self = owner as FavoritesFragment

                val listItems = ArrayList<Any?>()

                // Both a null list and an empty list show the empty-favourites state. They then
                // fall through and hide the host's progress indicator.
                if (response == null) {
                    self.showEmptyFavorites()
                } else if (response.isEmpty()) {
                    self.showEmptyFavorites()
                } else {
                    // Check if any category has items
                    var isEmpty = true
                    // Content counts as present only if at least one category has a non-null,
                    // non-empty item list.
                    for (category in response) {
                        val items = category.items
                        if (items != null && !items.isEmpty()) {
                            isEmpty = false
                        }
                    }

                    if (!isEmpty) {

                        val adapter = self.adapter
                        if (adapter != null) {
                            val rows = adapter.items
                            val size = rows.size
                            for (i in 0 until size) {
                                // The placeholder row is recognised by its header name matching
                                // the "no favourites" text, and the adapter is emptied before real
                                // rows are built.
                                if ((rows[i] as ListRow).header.name == self.getString(R.string.no_favs)) {
                                    // Clear the placeholder row once favourites appear
                                    adapter.clear()
                                }
                            }
                        }

                        val current = self.adapter
                        // On a first load, the header id is the category's position in the
                        // response; for example, the third category gets header id 2.
                        if (current != null && current.items.size == 0) {
                            for ((catId, category) in response.withIndex()) {
                                val header = HeaderItem(catId.toLong(), category.name)
                                val channelAdapter = FavoritePresenter()
                                val rowAdapter = RowAdapter(channelAdapter)

                                val contentList = ArrayList<Any?>()
                                val items = category.items
                                if (items != null) {
                                    for (item in items) contentList.add(item.toContent())
                                }
                                rowAdapter.setItems(contentList, DiffList(4))

                                // A category with no items still gets its adapter filled, but no
                                // row is added for it.
                                if (contentList.isNotEmpty()) {
                                    listItems.add(ListRow(header, rowAdapter))
                                }
                            }
                        } else {
                            // On refresh, categories are matched to existing rows by header name.
                            // A category without a matching row is dropped, and so is any row that
                            // no longer has a category.
                            for (category in response) {
                                val contentList = ArrayList<Any?>()
                                val items = category.items
                                if (items != null) {
                                    for (item in items) contentList.add(item.toContent())
                                }

                                val rowsAdapter = self.adapter
                                if (rowsAdapter != null) {
                                    val rows = rowsAdapter.items
                                    val size = rows.size
                                    for (i in 0 until size) {
                                        val row = rows[i] as ListRow
                                        if (category.name == row.header.name) {
                                            val rowAdapter = row.adapter as RowAdapter
                                            rowAdapter.setItems(contentList, DiffList(4))
                                            listItems.add(ListRow(row.header, rowAdapter))
                                        }
                                    }
                                }
                            }
                        }
                        self.adapter?.setItems(listItems, DiffList(6))
                    } else {
                        // When every category is empty, the empty state is shown and the method
                        // returns early, so the host's progress indicator is not hidden on this
                        // path.
                        self.showEmptyFavorites()
                        return Unit
                    }
                }

                // The host screen is cast to `ContentCategoriesScreen` without a check, so the
                // fragment must be hosted by one.
                val host = self.hostScreen()
                if (host != null) {
                    (host as ContentCategoriesScreen).setProgressVisible(false)
                }
                return Unit
            }
            9 -> {
                // Sets the retry configuration's request to a TV channels block bound to the
                // repository; the other settings keep their defaults.
                val config = p1 as RetryConfig
                val self = owner as ServerRepository
                config.request = TvChannelsBlock(self, null)
                return Unit
            }
            10 -> {
                // Wraps the stored entry in a holder bound to the owning store, passing 0 as the
                // middle argument.
                val key = p1 as StoredEntry
                val self = owner as EntryStore
                return StoredEntryHolder(self, 0, key)
            }
            11 -> {
                // Fills the grid screen: it sets the title, appends any items, then starts the
                // entrance transition. A null item list still starts the transition, just with no
                // new items.
                val model = p1 as GridModel

                val title = model.title
                val self = owner as GridScreen

                self.title = title
                val items = model.items
                if (items != null) {
                    (self.adapter as RowAdapter).addAll(items)
                }

                self.startEntranceTransition()
                return Unit
            }
            12 -> {
                // Builds one section page from the map of loaded categories, using `self.section`
                // as the key. A null map, or a missing key, adds no rows but still sends the
                // data-ready notice below.
                val response = p1 as LinkedHashMap<*, *>?
                val self = owner as DynamicSectionsHolder

                if (response != null) {
                    val pickedCategory = response[self.section] as List<*>?
                    if (pickedCategory != null) {
                        // The map is shared by every section page and posted again on each load:
                        // rebuild this page's rows instead of appending them a second time.
                        self.adapter?.clear()
                        for (item in pickedCategory) {
                            val category = item as TemplateBlock
                            // Blocks with no items are skipped and get no row.
                            if (!category.items.isEmpty()) {
                                val title = category.template

                                // Blocks using either of two film templates get a header with
                                // neither title nor subtitle. All other templates show the block's
                                // title and subtitle.
                                val blockTemplate = self.requireContext().getString(R.string.content_template_films_1)
                                val headerSubTitle =
                                    if (title != blockTemplate && title != self.requireContext().getString(R.string.content_template_films_13)) {
                                        category.title
                                    } else {
                                        null
                                    }
                                val header = HeaderItem(0L, headerSubTitle)
                                if (title != self.requireContext().getString(R.string.content_template_films_1) &&
                                    title != self.requireContext().getString(R.string.content_template_films_13)
                                ) {
                                    header.subtitle = category.subtitle
                                }

                                val context: Context = self.requireContext()
                                val templateMapper = TemplateMapper(context, self)
                                val rowAdapter = RowAdapter(templateMapper)
                                rowAdapter.addAll(category.items)

                                val listRow = TemplateRow(header, rowAdapter, 0)
                                // The layout type defaults to 1. The films_4 template switches it
                                // to 2. The films_13 template keeps 1 and gets a section link
                                // carrying the block's title, subtitle and slug in place of a
                                // visible header title.
                                listRow.layoutType = 1
                                if (title == self.getString(R.string.content_template_films_4)) {
                                    listRow.layoutType = 2
                                } else if (title == self.getString(R.string.content_template_films_13)) {
                                    listRow.layoutType = 1
                                    listRow.sectionLink = RowTitleInfo(category.title, category.subtitle, category.slug, 0)
                                }

                                self.adapter?.add(listRow)
                            }
                        }
                    }

                    // The host's progress indicator is hidden only when this page's key was found
                    // in the map.
                    if (pickedCategory != null) {
                        val host = self.hostScreen()
                        if (host != null) {
                            (host as ContentCategoriesScreen).setProgressVisible(false)
                        }
                    }
                }

                // tell the browse screen the page data is ready
                self.mainFragmentAdapter().fragmentHost?.notifyDataReady(self.mainFragmentAdapter())
                return Unit
            }
            13 -> {
                // Completion handler that mirrors a coroutine's outcome onto the bridged future.
                val error = p1 as Throwable?

                val self = owner as FutureBridge
                if (error == null) {
                    // A normal completion requires the future to be done already; if it is not,
                    // `require` throws an IllegalArgumentException.
                    require(self.future.isDone)
                } else {
                    // Cancellation cancels the future with interruption. Any other error completes
                    // it exceptionally, using the error's cause when there is one and the error
                    // itself otherwise.
                    if (error is CancellationException) {
                        self.future.cancel(true)
                    } else {
                        self.future.setException(error.cause ?: error)
                    }
                }
                return Unit
            }
            14 -> {
                // Predicate over argument names: it returns true when the key appears in none of
                // the pattern's path, query or fragment arguments.
                val key = p1 as String

                val self = owner as DeepLinkPattern
                val pathArgs = self.pathArgs
                // Each query parameter can declare several arguments, so they are all flattened
                // into one list.
                val queryArgs = (self.paramArgs.value as Map<*, *>).values.flatMap { (it as QueryParam).arguments }

                // a required argument is missing when no part of the link declares it
                return !(pathArgs + queryArgs + (self.fragmentArgs.value as List<*>)).contains(key)
            }
            15 -> {
                // Builds the package description screen: a main row holding the package itself,
                // followed by one row per non-empty content group.
                val info = p1 as PackageResponse

                val self = owner as PackageDescriptionFragment

                val rows = ArrayList<Any?>()

                val adapter = self.adapter
                if (adapter != null) {
                    val items = adapter.items
                    if (items.size == 0) {
                        val mainAdapter = RowAdapter(ContentAdapter(13))
                        mainAdapter.setItems(listOf(info), DiffList(2))
                        // The main row uses header id -1 with an empty name, so it cannot clash
                        // with the group headers, whose ids start at 0.
                        rows.add(ListRow(HeaderItem(-1L, ""), mainAdapter))

                        for (contentGroupItem in info.contentGroups.withIndex()) {
                            val group = contentGroupItem.value as PackageResponse.ContentGroup
                            if (group.size == 0) continue
                            // The header id is the group's index among all groups, empty ones
                            // included; for example, if group 0 is empty, the first visible group
                            // row has id 1.
                            val header = HeaderItem(contentGroupItem.index.toLong(), group.title)
                            // TV groups use the channel card presenter, and every other group type
                            // uses the content card presenter.
                            val channelAdapter: RowAdapter = if (group.type == self.getString(R.string.package_content_type_tv)) {
                                RowAdapter(ChannelCardPresenter())
                            } else {
                                RowAdapter(ContentCardPresenter())
                            }
                            channelAdapter.addAll(group.contents)
                            rows.add(ListRow(header, channelAdapter))
                        }
                    } else {
                        // On refresh, only the main row receives a cloned copy of the package. The
                        // group rows from index 1 onward are reused unchanged, so changes to group
                        // contents are not shown here.
                        val infoClonedCopy = info.clone
                        val mainRow = items[0] as ListRow
                        val mainAdapter = mainRow.adapter as RowAdapter
                        mainAdapter.setItems(listOf(infoClonedCopy), DiffList(2))
                        rows.add(ListRow(mainRow.header, mainAdapter))
                        val size = items.size
                        for (i in 1 until size) {
                            rows.add(items[i] as ListRow)
                        }
                    }
                }

                self.adapter?.setItems(rows, DiffList(6))
                return Unit
            }
            16 -> {
                // Formats a map entry as "key: description", where the entry's value is an index
                // into the owner's entries.
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key as String
                val index = (entry.value as Number).toInt()
                return "$key: ${(owner as IndexedEntries).entryAt(index).describe()}"
            }
            17 -> {
                // Takes a substring by an inclusive range; for example, 2..4 on "abcdef" gives
                // "cde".
                val range = p1 as IntRange
                return (owner as CharSequence).substring(range)
            }
            18 -> return buildPackageRows(p1)
            19 -> {
                // Configures the retry for the streamer block with a 10000 ms delay and 5
                // attempts.
                val config = p1 as RetryConfig
                val self = owner as ServerRepository
                config.request = StreamerBlock(self, null)
                config.delayMillis = 10000L
                config.attempts = 5
                return Unit
            }
            20 -> {
                // Sets the retry configuration's request to a sections block bound to the
                // repository; the other settings keep their defaults.
                val config = p1 as RetryConfig
                val self = owner as ServerRepository
                config.request = SectionsBlock(self, null)
                return Unit
            }
            21 -> return updateReplayTimestamp(p1)
            22 -> {
                // Returns the provider from the holder and ignores the argument.
                val self = owner as ProviderHolder
                return self.provider
            }
            23 -> return applyProxiesTag(p1)
            24 -> return applyStatusCode(p1)
            25 -> return setLongValue(p1)
            else -> {
                // Any branch number that no case matches stores the argument as a Long, in the
                // same way as branch 25.
                val value = (p1 as Number).toLong()
                (owner as LongField).value = value
                return Unit
            }
        }
    }
}
