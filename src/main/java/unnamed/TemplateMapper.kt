package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.leanback.widget.Row
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.screens.contentCategories.ContentCategoriesScreen

/**
 * Picks the row adapter for each item. The first constructor picks by content template, the second
 * sends section headers to one presenter.
 */
class TemplateMapper : DelegateAdapterSelector {

    constructor(context: android.content.Context, fragment: androidx.fragment.app.Fragment) : super() {
        this.mode = 0
        this.fragment = fragment
        this.context = context
    }

    constructor(screen: ContentCategoriesScreen) : super() {
        this.mode = 1
        // In this mode, fragment holds the shared header presenter and context holds the screen's
        // selector.
        this.fragment = SectionHeaderPresenter()
        this.context = screen.headers.adapterSelector
    }

    // 0: adapter chosen by the content template; 1: section headers get their own presenter,
    // everything else goes to the screen's selector
    private val mode: Int
    /**
     * Typed Any because what these fields hold depends on mode.
     */
    private val fragment: Any
    private val context: Any
    private val adapters = HashMap<String, androidx.leanback.widget.Presenter>()

    override fun map(item: Any?): androidx.leanback.widget.Presenter {
        return when (mode) {
            0 -> {
                val content = item as DynamicContent
                val ctx = context as android.content.Context
                val template = content.template
                // Template names are resource strings, read again on every map call.
                val films1 = ctx.getString(R.string.content_template_films_1)
                val films2 = ctx.getString(R.string.content_template_films_2)
                val films3 = ctx.getString(R.string.content_template_films_3)
                val films4 = ctx.getString(R.string.content_template_films_4)
                val films5 = ctx.getString(R.string.content_template_films_5)
                val films6 = ctx.getString(R.string.content_template_films_6)
                val showAll = ctx.getString(R.string.show_all_internal_id)

                // One presenter per template: leanback tells card kinds apart by presenter instance.
                adapters.getOrPut(template) { when (template) {
                    films1 -> ContentAdapter(0)
                    films2 -> ContentAdapter(1)
                    films3 -> ContentAdapter(2)
                    films4 -> ContentAdapter(3)
                    films5 -> ContentAdapter(4)
                    // This template shares the films_2 adapter.
                    films6 -> ContentAdapter(1)
                    showAll -> ContentCategoryAdapter(fragment as androidx.fragment.app.Fragment, ContentCategoryAdapter.ITEM_SHOW_ALL)
                    else -> ContentAdapter(2)
                } }
            }
            else -> {
                val event = item as? Row
                // A null item, a non-Row or a non-section header goes to the screen's
                // selector. Every section header gets the same presenter instance.
                if (event?.header is SectionHeader) fragment as SectionHeaderPresenter else (context as DelegateAdapterSelector).map(item)
            }
        }
    }
}
