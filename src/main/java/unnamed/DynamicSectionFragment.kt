// A backend section's page on the main screen: its compilations as rows of content cards (templates films_1..films_13),
// loaded by DynamicSectionsViewModel.load, drawn by ScreenCallback 12; a card opens its content page (DispatchHandler 21),
// "show all" opens the compilation's grid.
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.Presenter
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import life.com.by.tvplus.TvplusActivityViewModel
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.screens.contentCategories.MainScreenIFace
import life.com.by.tvplus.screens.contentCategories.dynamicSections.DynamicSectionsViewModel
import life.com.by.tvplus.server.api.models.sections.CompilationResponse
import life.com.by.tvplus.server.api.models.sections.Compilations
import life.com.by.tvplus.server.api.models.sections.ContentsResponse
import life.com.by.tvplus.server.api.models.sections.SeasonInfoResponse

typealias DynamicSectionsHolder = DynamicSectionFragment
typealias DynamicSectionContent = DynamicContent

class DynamicSectionFragment : RowsSupportFragment(), ShowAllListener {

    val viewModel: DynamicSectionsViewModel by activityViewModels(factoryProducer = { factory() })
    val activityViewModel: TvplusActivityViewModel by activityViewModels(factoryProducer = { factory() })

    /** The section id (the header's key). */
    lateinit var section: String
    var adapter: RowAdapter? = null

    private fun factory() = AppDependencies.from(requireContext()).viewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        section = requireArguments().getString(ARG_SECTION)!!
        (hostScreen() as? MainScreenIFace)?.setLoading(true)
        adapter = RowAdapter(ListRowPresenter())
        setAdapter(adapter)
        onItemViewClickedListener = DispatchHandler(21, this)
        viewModel.items.observe(this, ObserverAdapter(ScreenCallback(12, this), 0))
        viewModel.load(section)
    }

    /** The main screen hosting this page. */
    fun hostScreen() = parentFragment

    fun mainFragmentAdapter() = mainFragmentAdapter

    override fun onShowAll(item: DynamicContent) {
        activityViewModel.navigate(CategoriesToGridDirections(item.id, item.title))
    }

    companion object {
        const val ARG_SECTION = "section"

        fun newInstance(section: String) = DynamicSectionFragment().apply {
            arguments = Bundle().apply { putString(ARG_SECTION, section) }
        }
    }
}

/**
 * Loads the compilations of [section] and posts the shared map (section -> its blocks) with this
 * section's blocks added. A failed request posts no blocks for it, so the page shows no rows.
 */
fun DynamicSectionsViewModel.load(section: String) {
    viewModelScope.launch {
        val blocks = try {
            val response = repository.loadCompilationsBySection(section)() as CompilationResponse
            response.compilations.map { it.toTemplateBlock(context) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emptyList()
        }
        val map = LinkedHashMap<Any?, Any?>()
        (items.value as? Map<*, *>)?.let { map.putAll(it) }
        map[section] = blocks
        mutableItems.postValue(map)
    }
}

/** One compilation: a row of [items] drawn by [template]. */
class TemplateBlock(
    val template: String,
    val title: String,
    val subtitle: String?,
    val slug: String,
    val items: List<DynamicContent>
)

/** A card of a compilation row; a "show all" card has the template show_all_internal_id and the compilation's id and title. */
data class DynamicContent(
    val id: String,
    val title: String,
    val originalName: String?,
    val description: String?,
    val posterUrl: String?,
    val kinopoiskRating: Float,
    val imdbRating: Float,
    val contentType: String,
    val additionalInfo: Int?,
    val country: String?,
    val seasonInfo: SeasonInfoResponse?,
    val template: String
) {
    val type: String get() = contentType
}

/** Blocks of the compilation; a "show all" card ends the row when the compilation has more contents than it sent. */
fun Compilations.toTemplateBlock(context: Context): TemplateBlock {
    val cards = contents.map { it.toDynamicContent(template) }.toMutableList()
    if (contentsCount > contents.size) {
        cards.add(DynamicContent(id, title, null, null, null, 0f, 0f, "", null, null, null,
            context.getString(R.string.show_all_internal_id)))
    }
    return TemplateBlock(template, title, description, id, cards)
}

fun ContentsResponse.toDynamicContent(template: String) = DynamicContent(
    id, name, originalName, description, poster, rating.kinopoisk, rating.imdb, type, year,
    countries.joinToString(", ") { it.name }, seasonsInfo, template
)

/** A compilation row; [layoutType] 2 for films_4, else 1; [sectionLink] the compilation a films_13 row links to. */
class TemplateRow(header: HeaderItem, adapter: ObjectAdapter, var layoutType: Int) : ListRow(header, adapter) {
    var sectionLink: RowTitleInfo? = null
}

data class RowTitleInfo(val title: String?, val subtitle: String?, val slug: String, val position: Int)

/** Who opens a compilation's full list. */
interface ShowAllListener {
    fun onShowAll(item: DynamicContent)
}

class ShowAllHolder(val view: ShowAllView) : Presenter.ViewHolder(view)
