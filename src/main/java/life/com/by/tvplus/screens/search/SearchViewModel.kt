/*
 * Runs both searches on each query. The channel list is filtered locally against the channels the
 * search was opened with, and updated synchronously. The content search goes to the backend in
 * viewModelScope, using GridViewModel's search parameters.
 */
package life.com.by.tvplus.screens.search

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import life.com.by.tvplus.screens.grid.GridViewModel
import unnamed.SearchResultsMapper
import unnamed.ServerRepository

/** Search: the contents whose titles match (from the backend) and the channels whose names match (local). */
class SearchViewModel(application: Application, val repository: ServerRepository) : AndroidViewModel(application) {

    /** The channels the search was opened with. */
    val channels: MutableList<ChannelsBundle.Channel> = ArrayList()

    val searchResults = MutableLiveData<List<GridViewModel.Content>>()
    val channelResults = MutableLiveData<List<ChannelsBundle.Channel>>()

    fun search(query: String) {
        // Assigning value works only on the main thread, so search must be called from it.
        channelResults.value = filterChannels(query)
        // A blank query clears the contents without a backend request.
        if (query.isBlank()) {
            searchResults.value = emptyList()
            return
        }
        // The request is cancelled with the view model's scope when the view model is cleared.
        viewModelScope.launch { SearchResultsMapper(this@SearchViewModel, GridViewModel.searchParams(query))() }
    }

    /**
     * The match is a case-insensitive substring, so "news" matches "World NEWS"; a blank query
     * matches nothing.
     */
    fun filterChannels(query: String): List<ChannelsBundle.Channel> =
        if (query.isBlank()) emptyList() else channels.filter { it.title.contains(query, ignoreCase = true) }
}
