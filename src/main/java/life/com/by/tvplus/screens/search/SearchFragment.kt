/*
 * The fragment is its own result provider. Each query change goes to SearchViewModel, and its two
 * LiveData lists refill a contents adapter and a channels adapter. After either update, the row
 * list is rebuilt from both. A click is routed by item type: a content publishes a StateEvent on
 * the activity's view model, and a channel navigates to the player with a one-channel list.
 */
package life.com.by.tvplus.screens.search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.leanback.app.SearchSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.navigation.fragment.findNavController
import life.com.by.tvplus.TvplusActivityViewModel
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.screens.grid.GridViewModel
import life.com.by.tvplus.screens.playerTv.CategoryObject
import unnamed.Channel
import unnamed.ContentAdapter
import unnamed.FromSearchToChannelPlayerAction
import unnamed.StateEvent

/**
 * The search screen: a row of the contents and a row of the channels that match the query. A
 * content opens its content page, a channel the live TV player on it.
 */
class SearchFragment : SearchSupportFragment(), SearchSupportFragment.SearchResultProvider {

    val searchViewModel: SearchViewModel by activityViewModels()
    private val activityViewModel: TvplusActivityViewModel by activityViewModels()

    /**
     * Returned by getResultsAdapter, so every change to it shows on screen.
     */
    private val rowsAdapter = ArrayObjectAdapter(ListRowPresenter())
    private val contentsAdapter = ArrayObjectAdapter(ContentAdapter(11))
    private val channelsAdapter = ArrayObjectAdapter(ContentAdapter(5))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSearchResultProvider(this)
        setOnItemViewClickedListener(OnItemViewClickedListener { _, item, _, _ -> open(item) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers follow the view lifecycle and are added again when the view is recreated.
        searchViewModel.searchResults.observe(viewLifecycleOwner) { contents ->
            contentsAdapter.setItems(contents, null)
            showRows()
        }
        searchViewModel.channelResults.observe(viewLifecycleOwner) { channels ->
            // The channel cards bind the channels page's Channel (the same fields).
            channelsAdapter.setItems(channels.map {
                Channel(it.sdp, it.id, it.title, it.categoryId, it.iconUrl, it.previewImageUrl, it.previewImageUrlMP4,
                    it.liveProgramStartTime, it.liveProgramName, it.liveProgramProgress, it.isChannelHd,
                    it.isChannelHasDvr, it.isFavorite, it.isAvailable)
            }, null)
            showRows()
        }
    }

    /** One row per kind of result that has any; no results show an empty screen. */
    private fun showRows() {
        // Rebuilding from scratch keeps the order fixed: contents first under header id 0, then
        // channels under id 1.
        rowsAdapter.clear()
        if (contentsAdapter.size() > 0) {
            rowsAdapter.add(ListRow(HeaderItem(0, getString(R.string.search_contents_title)), contentsAdapter))
        }
        if (channelsAdapter.size() > 0) {
            rowsAdapter.add(ListRow(HeaderItem(1, getString(R.string.search_channels_title)), channelsAdapter))
        }
    }

    fun open(item: Any?) {
        when (item) {
            is GridViewModel.Content -> {
                // The type is matched against string resources. For example, a content whose
                // contentType equals content_type_film publishes the req_film_param section; any
                // other type returns without acting.
                val section = when (item.contentType) {
                    getString(R.string.content_type_film) -> getString(R.string.req_film_param)
                    getString(R.string.content_type_serial) -> getString(R.string.req_serial_param)
                    else -> return
                }
                // The StateEvent carries the section and the content id.
                activityViewModel.publishState(StateEvent(section, item.id))
            }
            is Channel -> {
                // The player receives only this channel, already marked selected, so it has no
                // other channel to switch to.
                val channel = CategoryObject.Channel(item.title, item.id, item.sdp, true)
                findNavController().navigate(FromSearchToChannelPlayerAction(CategoryObject(listOf(channel))))
            }
        }
    }

    override fun getResultsAdapter(): ObjectAdapter = rowsAdapter

    /**
     * Every keystroke starts a search; returning true marks the query as handled.
     */
    override fun onQueryTextChange(newQuery: String): Boolean {
        searchViewModel.search(newQuery)
        return true
    }

    /**
     * Submitting runs the same search as typing.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        searchViewModel.search(query)
        return true
    }
}
