// Content page support: the leanback details screen base and its parallax background names,
// the details-row names of ScreenCallback 4, poster loading (Glide), the favorite toggle and the page's arguments.
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.util.Property
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.leanback.app.DetailsSupportFragment
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.graphics.CompositeDrawable
import androidx.leanback.graphics.FitWidthBitmapDrawable
import androidx.leanback.widget.BaseOnItemViewClickedListener
import androidx.leanback.widget.DetailsOverviewRow
import androidx.leanback.widget.DetailsParallax
import androidx.leanback.widget.FullWidthDetailsOverviewRowPresenter
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ItemAlignmentFacet
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.Parallax
import androidx.leanback.widget.ParallaxEffect
import androidx.leanback.widget.ParallaxTarget
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import androidx.leanback.widget.SparseArrayObjectAdapter
import androidx.leanback.widget.TitleView
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import io.sentry.Sentry
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import life.com.by.tvplus.screens.content.ContentDescriptionScreen
import life.com.by.tvplus.screens.content.ContentViewModel
import life.com.by.tvplus.server.api.models.favorite.FavoriteParams
import life.com.by.tvplus.server.api.models.sections.ContentResponse
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

// ---- the details screen base -------------------------------------------------------------

/** Entrance events of the details screen: onCreateEvent prepares the entrance, entranceStartEvent starts it. */
class EntranceStateMachine(private val fragment: BaseDetailsFragment) {
    fun fireEvent(event: Any) {
        if (event === fragment.onCreateEvent) fragment.prepareEntranceTransition()
        if (event === fragment.entranceStartEvent) fragment.startEntranceTransition()
    }
}

/** A leanback details screen whose parallax, background, badge and adapter the content page sets by field. */
abstract class BaseDetailsFragment : DetailsSupportFragment() {
    private var tracker: ParallaxTracker? = null

    @JvmField var rootView: View? = null
    @JvmField var backgroundDrawable: Drawable? = null
    @JvmField var badgeDrawable: Drawable? = null
    @JvmField var titleViewAdapter: TitleAdapter? = null
    @JvmField val onCreateEvent = Any()
    @JvmField val entranceStartEvent = Any()
    @JvmField val stateMachine = EntranceStateMachine(this)
    @JvmField var itemSelectedListener: Any? = null

    var detailsAdapter: ObjectAdapter?
        get() = adapter
        set(value) {
            adapter = value
        }

    val rowsFragment: RowsSupportFragment? get() = rowsSupportFragment

    override fun getParallax(): ParallaxTracker =
        tracker ?: ParallaxTracker().also {
            tracker = it
            rowsSupportFragment?.verticalGridView?.let(it::setRecyclerView)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        backgroundDrawable?.let { view.background = it }
        titleViewAdapter = (titleView as? TitleView)?.let(::DefaultTitleAdapter)
        badgeDrawable?.let { setBadgeDrawable(it) }
    }

    override fun onStart() {
        super.onStart()
        tracker?.setRecyclerView(rowsSupportFragment?.verticalGridView)
    }
}

open class TitleAdapter

class DefaultTitleAdapter(@JvmField val titleView: TitleView) : TitleAdapter()

object ContextDrawables {
    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}

// ---- parallax background (cover layer over a brand-coloured layer) ----------------------

class BackgroundHolder(@Suppress("unused") val fragment: BaseDetailsFragment) {
    @JvmField var parallaxBackground: Drawable? = null
    @JvmField var parallaxRunner: ParallaxRunner? = null
}

/** The cover layer: a bitmap drawable scaled to the width, moved by its vertical offset. */
class ParallaxLayer : FitWidthBitmapDrawable() {
    companion object {
        @JvmField
        val VERTICAL_OFFSET: Property<FitWidthBitmapDrawable, Int> = FitWidthBitmapDrawable.PROPERTY_VERTICAL_OFFSET
    }
}

/** Animates [target] through [values] as the parallax moves. */
class ParallaxAnimation(target: Any, values: android.animation.PropertyValuesHolder) : ParallaxTarget() {
    private val animation = ParallaxTarget.PropertyValuesHolderTarget(target, values)

    override fun update(fraction: Float) = animation.update(fraction)
}

/** The background drawable: its layers (children) are drawn in order. */
open class BackgroundController : CompositeDrawable() {
    @JvmField var mutated = false
    @JvmField var state: Any? = null

    /** The background's layer list. */
    class LayerList {
        @JvmField val layers = ArrayList<Any?>()
    }
}

class ParallaxBackgroundController : BackgroundController()

/** One layer of a [BackgroundController]: adds [drawable] as its next child. */
class LayerItem(@JvmField val drawable: Drawable, parent: BackgroundController) {
    val child: CompositeDrawable.ChildDrawable

    init {
        parent.addChildDrawable(drawable)
        child = parent.getChildAt(parent.childCount - 1)
    }

    private class ChildProperty(private val property: Property<CompositeDrawable.ChildDrawable, Int>) :
        Property<LayerItem, Int>(Int::class.javaObjectType, property.name) {
        override fun get(item: LayerItem): Int = property.get(item.child)
        override fun set(item: LayerItem, value: Int) = property.set(item.child, value)
    }

    companion object {
        @JvmField
        val TOP_OFFSET: Property<LayerItem, Int> = ChildProperty(CompositeDrawable.ChildDrawable.TOP_ABSOLUTE)

        @JvmField
        val BOTTOM_OFFSET: Property<LayerItem, Int> = ChildProperty(CompositeDrawable.ChildDrawable.BOTTOM_ABSOLUTE)
    }
}

/** Sets a layer's edge straight from the parallax value. */
class LayerTransition : ParallaxTarget() {
    @JvmField var item: LayerItem? = null
    @JvmField var property: Property<LayerItem, Int>? = null

    override fun isDirectMapping() = true

    override fun directUpdate(value: Number) {
        val target = item ?: return
        property?.set(target, value.toInt())
    }
}

class Target(@JvmField val property: Parallax.IntProperty)

/** A parallax marker: [offset] pixels plus [fraction] of the parent's visible size on [target]. */
class ValueChange(private val target: Target, private val offset: Int, private val fraction: Float) {
    fun marker(): Parallax.PropertyMarkerValue<*> = target.property.at(offset, fraction)
}

/** A parallax effect; targets added to [targets] are driven by it. */
class Timeline(private val effect: ParallaxEffect) {
    @JvmField
    val targets: ArrayList<Any?> = object : ArrayList<Any?>() {
        override fun add(element: Any?): Boolean {
            effect.target(element as ParallaxTarget)
            return super.add(element)
        }
    }
}

/** The details screen's parallax: the overview row's top and bottom. */
class ParallaxTracker : DetailsParallax() {
    @JvmField val rowTop = Target(overviewRowTop)
    @JvmField val rowBottom = Target(overviewRowBottom)

    fun addEffect(from: ValueChange, to: ValueChange) = Timeline(addEffect(from.marker(), to.marker()))
}

/** Keeps the parallax and the cover layer a background video would fade; this page plays no background video. */
class ParallaxRunner(@JvmField val parallax: DetailsParallax, @JvmField val coverDrawable: Drawable)

// ---- rows of the page (ScreenCallback 4) ---------------------------------------------------

typealias TagItem = ContentAdditionalItem
typealias DescriptionTag = ContentAdditionalItem

/** A genre or team member of the page (also its chip's data): [title], [subtitle], filtration [type] and [id]. */
class ContentAdditionalItem(val title: String, val subtitle: String, val type: String, val id: Int) {
    val name: String get() = title
}

/**
 * The overview row; its listeners are notified by the row itself when the actions adapter changes. Leanback's row
 * refuses a null item, so a row made without one holds a placeholder until its item is set.
 */
class DetailsRow(item: Any?) : DetailsOverviewRow(item ?: Any()) {
    var actionsPresenterSelector: PresenterSelector? = null
    val listeners: ArrayList<Any?>? get() = null
}

class DetailsRowViewHolder(val actionsBridge: ItemBridgeAdapter, val actionsRow: HorizontalGridView) {
    var actionCount = 0
}

class RowListener(val viewHolder: DetailsRowViewHolder)

class SparseRowAdapter : SparseArrayObjectAdapter() {
    var sparseItems: SparseArray<Any?>? = null

    fun put(key: Int, item: Any) = set(key, item)

    fun updatePresenterSelector(selector: PresenterSelector?) {
        presenterSelector = selector
    }
}

fun PresenterSelector.presenters(): Array<Presenter>? = getPresenters()

fun RowsSupportFragment.setItemSelectedListener(listener: BaseOnItemViewClickedListener<*>) =
    setOnItemViewClickedListener(listener)

/** An item alignment of the overview row (view ids, offset, percent). */
class AlignmentDef : ItemAlignmentFacet.ItemAlignmentDef() {
    var viewId: Int
        get() = itemAlignmentViewId
        set(value) { itemAlignmentViewId = value }
    var focusViewId: Int
        get() = itemAlignmentFocusViewId
        set(value) { itemAlignmentFocusViewId = value }
    var offset: Int
        get() = itemAlignmentOffset
        set(value) { itemAlignmentOffset = value }

    fun setOffsetPercent(percent: Float) {
        itemAlignmentOffsetPercent = percent
    }
}

class AlignmentFacet {
    var defs: Array<AlignmentDef> = emptyArray()
}

/** The facets of a presenter: an alignment facet put here becomes the presenter's item alignment. */
class FacetMap {
    var owner: Presenter? = null

    fun put(@Suppress("UNUSED_PARAMETER") key: Class<*>, facet: AlignmentFacet) {
        owner?.setFacet(ItemAlignmentFacet::class.java, ItemAlignmentFacet().apply {
            alignmentDefs = facet.defs.map { it as ItemAlignmentFacet.ItemAlignmentDef }.toTypedArray()
        })
    }
}

/** The full-width overview row presenter, with its facets. */
open class BasePresenter(details: Presenter) : FullWidthDetailsOverviewRowPresenter(details) {
    var facets: FacetMap? = null
        set(value) {
            value?.owner = this
            field = value
        }
}

/** The page's overview row presenter. */
class DetailsPresenterSelector(@Suppress("UNUSED_PARAMETER") context: Context, details: Presenter) :
    androidx.leanback.widget.b(details)

// ---- poster ----------------------------------------------------------------------------------

/** Puts a loaded poster into the overview row. */
class PosterTarget(private val row: DetailsRow, val screen: ContentDescriptionScreen) : CustomTarget<Bitmap>() {
    fun onBitmapLoaded(bitmap: Bitmap) = row.setImageBitmap(screen.requireContext(), bitmap)

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = onBitmapLoaded(resource)

    override fun onLoadCleared(placeholder: Drawable?) {}
}

/** One poster load (Glide): the request's URL at its size into the target. */
class ImageTargetAction(
    @Suppress("UNUSED_PARAMETER") loader: ImageCache,
    val target: PosterTarget,
    val request: ImageRequest,
    @Suppress("UNUSED_PARAMETER") memoryPolicy: Int,
    val key: String,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) {
    fun submit() {
        var builder = Glide.with(target.screen).asBitmap().load(request.url)
        if (request.data.width > 0 && request.data.height > 0) builder = builder.override(request.data.width, request.data.height)
        builder.into(target)
    }
}

/** The poster loads: Glide keeps the memory cache, so a load is always handed to it. */
object ImageCache {
    fun cancelRequest(target: PosterTarget) = Glide.with(target.screen).clear(target)

    fun quickMemoryCacheCheck(@Suppress("UNUSED_PARAMETER") key: String): Bitmap? = null

    fun enqueueAndSubmit(action: ImageTargetAction) = action.submit()
}

val ImageRequest.imageLoader: ImageCache get() = ImageCache

val ImageRequest.memoryPolicy: Int get() = 0

fun ImageRequest.createRequest(@Suppress("UNUSED_PARAMETER") tag: Long): ImageRequest = this

object ImageUtils {
    fun checkMain() = check(Looper.myLooper() == Looper.getMainLooper()) { "Method call should happen from the main thread." }

    fun createKey(request: ImageRequest) = "${request.url}|${request.data.width}x${request.data.height}"
}

// ---- loading and favorite toggle -------------------------------------------------------------

/** Error handler of the content load: error flag up, loading off, reported to Sentry. */
class ContentFetcher(private val viewModel: ContentViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    constructor(viewModel: ContentViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(viewModel)

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.errorData.postValue(true)
        viewModel.isLoading.postValue(false)
        Sentry.captureException(exception)
    }
}

/** Error handler of the favorite toggle: error flag up, loading off. */
class BookmarkErrorHandler(private val viewModel: ContentViewModel) : (Throwable) -> Unit {
    constructor(viewModel: ContentViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(viewModel)

    override fun invoke(error: Throwable) {
        viewModel.errorData.postValue(true)
        viewModel.isLoading.postValue(false)
    }
}

/** Sets the content's favorite flag on the server, then reloads the content. */
class ToggleBookmarkTask(
    private val viewModel: ContentViewModel,
    private val type: String,
    private val content: ContentResponse,
    private val params: FavoriteParams,
) : suspend (CoroutineScope) -> Unit {
    constructor(
        viewModel: ContentViewModel, type: String, content: ContentResponse, params: FavoriteParams,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    ) : this(viewModel, type, content, params)

    override suspend fun invoke(scope: CoroutineScope) {
        SetFavoriteCall(viewModel.repository, type, content.id, params)()
        ContentLoader(viewModel)()
        viewModel.isLoading.postValue(false)
    }
}

// ---- the page activity -------------------------------------------------------------------------

/** The page's arguments: content [section] ("movies"/"serials") and [id]. */
class ContentArgs(@JvmField val section: String, @JvmField val id: String)

object ContentArgsFactory {
    @JvmStatic
    fun fromBundle(bundle: Bundle) = ContentArgs(bundle.getString("section") ?: "", bundle.getString("id") ?: "")
}

class ContentDescriptionBinding(
    @JvmField val root: CoordinatorLayout,
    @JvmField val inProcessView: LinearLayout,
    @JvmField val loading: ProgressBar,
)

object ViewLookup {
    /** A view with [id] under one of [root]'s children (the root itself excluded). */
    @JvmStatic
    fun findChildViewById(root: View, id: Int): View? {
        if (root !is ViewGroup) return null
        for (i in 0 until root.childCount) {
            root.getChildAt(i).findViewById<View>(id)?.let { return it }
        }
        return null
    }
}

/** The page host's navigation controller. */
class NavigationController(private val controller: NavController) {
    fun navigate(id: Int, args: Bundle?) = controller.navigate(id, args)

    fun navigate(directions: NavDirections) = controller.navigate(directions)
}
