package unnamed

import life.com.by.tvplus.screens.search.SearchViewModel
import life.com.by.tvplus.server.api.models.search.SearchParams
import life.com.by.tvplus.server.api.models.sections.ContentsResponse

/**
 * Fetches the search results, maps every result into a
 * [SearchResultItem] and posts the list to [SearchViewModel.searchResults].
 */
class SearchResultsMapper(
    private val model: SearchViewModel,
    private val params: SearchParams
) {

    /**
     * Calls the API via [SearchFetcher], maps each response item into
     * a [SearchResultItem], and posts the mapped list to [SearchViewModel.searchResults].
     */
    suspend operator fun invoke() {
        val results = SearchFetcher(model, params)() as List<ContentsResponse>
        val mapped = ArrayList<SearchResultItem>(results.size)
        // Output order follows the response. A null poster and an empty country list become empty
        // strings, and only the first country is kept.
        for (result in results) {
            mapped.add(
                SearchResultItem(
                    result.id,
                    result.name,
                    result.poster ?: "",
                    result.rating.kinopoisk,
                    result.type,
                    result.year,
                    if (result.countries.isNotEmpty()) result.countries[0].name else "",
                    result.seasonsInfo
                )
            )
        }
        // postValue allows posting the list from any thread.
        model.searchResults.postValue(mapped)
    }
}
