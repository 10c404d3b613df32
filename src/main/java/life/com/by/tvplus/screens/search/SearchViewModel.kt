package life.com.by.tvplus.screens.search

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import life.com.by.tvplus.screens.grid.GridViewModel
import life.com.by.tvplus.server.api.models.search.Pagination
import life.com.by.tvplus.server.api.models.search.SearchParams
import unnamed.SearchResultsMapper
import unnamed.WatchProgressSaver

/** Search: the contents whose titles match (from the backend) and the channels whose names match (local). */
class SearchViewModel(application: Application, val repository: WatchProgressSaver) : AndroidViewModel(application) {

    /** The channels the search was opened with. */
    val channels: MutableList<ChannelsBundle.Channel> = ArrayList()

    val searchResults = MutableLiveData<List<GridViewModel.Content>>()
    val channelResults = MutableLiveData<List<ChannelsBundle.Channel>>()

    fun search(query: String) {
        channelResults.value = filterChannels(query)
        if (query.isBlank()) {
            searchResults.value = emptyList()
            return
        }
        val params = SearchParams(query, "", true, Pagination(1, 100), null, null, null,
            emptyList(), emptyList(), emptyList(), emptyList())
        viewModelScope.launch { SearchResultsMapper(this@SearchViewModel, params)() }
    }

    fun filterChannels(query: String): List<ChannelsBundle.Channel> =
        if (query.isBlank()) emptyList() else channels.filter { it.title.contains(query, ignoreCase = true) }
}
