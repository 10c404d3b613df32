package unnamed

import life.com.by.tvplus.screens.search.SearchViewModel
import life.com.by.tvplus.server.api.models.search.SearchParams

/**
 * Fetches the search results for given params.
 * [invoke] calls the repository to get results matching the search parameters.
 */
class SearchFetcher(private val vm: SearchViewModel, private val params: SearchParams) {
    /**
     * Returns the call result uncast, so any type check is left to the caller.
     */
    suspend operator fun invoke() = awaitCall(BackendRequest(vm.repository, 5, params))
}
