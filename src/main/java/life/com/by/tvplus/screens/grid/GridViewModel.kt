package life.com.by.tvplus.screens.grid

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import life.com.by.tvplus.server.api.models.search.Pagination
import life.com.by.tvplus.server.api.models.search.SearchParams
import life.com.by.tvplus.server.api.models.sections.ContentsResponse
import life.com.by.tvplus.server.api.models.sections.SeasonInfoResponse
import unnamed.GridModel
import unnamed.ServerRepository
import unnamed.loadContents

/** The grid of contents: by filtration, by title (a search) or by id (a package's contents). */
class GridViewModel(application: Application, val repository: ServerRepository) : AndroidViewModel(application) {

    /** The page shown: its title and its items. */
    val gridContent = MutableLiveData<GridModel>()
    val content: MutableLiveData<GridModel> get() = gridContent

    fun loadContents(title: String?, filtration: FiltrationObject) {
        viewModelScope.launch {
            loadContents(filtration.directorId, filtration.actorId, filtration.genreId, filtration.countryId, title)
        }
    }

    /** The contents whose titles match [title]. */
    fun loadContents(title: String) {
        viewModelScope.launch {
            val contents = repository.api.search(searchParams(title))
            gridContent.postValue(GridModel(title, contents.map { Content.of(it) }))
        }
    }

    /** The contents of the package [id] (a number) or of the compilation [id], under its title. */
    fun setContents(id: String?) {
        if (id == null) return
        viewModelScope.launch {
            val packageId = id.toIntOrNull()
            val page = if (packageId != null) {
                repository.api.getPackageContents(packageId).let { GridModel(it.title, it.contents.map { c -> Content.of(c) }) }
            } else {
                // A compilation is one of a section's compilations.
                repository.api.getSections().firstNotNullOfOrNull { section ->
                    repository.api.getCompilationsBySection(section.id).compilations.firstOrNull { it.id == id }
                }?.let { GridModel(it.title, it.contents.map { c -> Content.of(c) }) }
            }
            if (page != null) gridContent.postValue(page)
        }
    }

    companion object {
        /** The first 100 available contents whose titles match [query]. */
        fun searchParams(query: String) = SearchParams(query, "", true, Pagination(1, 100), null, null, null,
            emptyList(), emptyList(), emptyList(), emptyList())
    }

    /** One card of the grid (also a search result); [additionalInfo] is the year. */
    data class Content(
        val id: String,
        val title: String,
        val posterUrl: String,
        val rating: Float,
        val contentType: String,
        val additionalInfo: Int,
        val country: String,
        val seasonInfo: SeasonInfoResponse?,
    ) {
        companion object {
            fun of(response: ContentsResponse) = Content(
                response.id, response.name, response.poster ?: "", response.rating.kinopoisk, response.type,
                response.year, if (response.countries.isNotEmpty()) response.countries[0].name else "",
                response.seasonsInfo,
            )
        }
    }
}
