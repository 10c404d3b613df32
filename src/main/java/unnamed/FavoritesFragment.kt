/*
 * Browse page for favorites. onCreate shows the host's loading indicator, sets a row adapter,
 * starts FavoritesLoader in the view model's scope and observes the favorites LiveData.
 * isLoadStarted links the lifecycle methods: onCreate sets it so the first onResume skips a second
 * load, and onPause or onStop clear it so the next onResume reloads.
 */
package unnamed

import android.os.Bundle
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import life.com.by.tvplus.TvplusActivityViewModel
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.screens.contentCategories.MainScreenIFace
import life.com.by.tvplus.screens.contentCategories.favorites.FavoritesViewModel

class FavoritesFragment : BrowseFragmentBase() {

    private val favoritesViewModel: FavoritesViewModel by ViewModelLazies.create(this, FavoritesViewModel::class, FragmentStoreProducer(this,29), ViewModelLazyProducer(this,0), ViewModelLazyProducer(this,1))
    val activityViewModel: TvplusActivityViewModel by ViewModelLazies.create(this, TvplusActivityViewModel::class, ViewModelLazyProducer(this,2), ViewModelLazyProducer(this,3), ViewModelLazyProducer(this,4))

    var adapter: RowAdapter? = null

    private var isLoadStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (parentFragment as? MainScreenIFace)?.setLoading(true)

        // The argument is the leanback focus zoom factor. Shadows and selection dimming are
        // switched off below.
        val presenter = androidx.leanback.widget.ListRowPresenter(2)

        presenter.shadowEnabled = false
        presenter.selectEffectEnabled = false

        adapter = RowAdapter(presenter)
        setAdapter(adapter)

        val viewModel = favoritesViewModel
        viewModel.viewModelScope.launch {
            FavoritesLoader(viewModel)()
        }

        isLoadStarted = true

        // Rows are rebuilt from this observer each time the loader publishes a new favorites
        // value.
        favoritesViewModel.favorites.observe(this, ObserverAdapter(ScreenCallback(8, this), 0))
        onItemViewClickedListener = DispatchHandler(19, this)


    }

    /** The page's host (the main screen). */
    fun hostScreen() = parentFragment

    fun showEmptyFavorites() = showNoFavorites()

    fun showNoFavorites() {
        // Clears every row first, so the placeholder is the only row left.
        adapter?.clear()

        // Избранное отсутствует
        val header = HeaderItem(getString(R.string.no_favs))
        val listRowAdapter = RowAdapter(ContentAdapter(11))
        adapter?.add(ListRow(header, listRowAdapter))

        (parentFragment as? MainScreenIFace)?.setLoading(false)
    }

    override fun setExpanded(expanded: Boolean) {
        // The argument is ignored, so the base class is always asked to expand.
        super.setExpanded(true)
    }

    override fun onStop() {
        super.onStop()

        (parentFragment as? MainScreenIFace)?.setLoading(false)

        isLoadStarted = false
    }

    override fun onResume() {
        super.onResume()

        // Reloads only after onCreate has built the adapter and a pause or stop has cleared the
        // flag.
        if(adapter != null && !isLoadStarted){
            val viewModel = favoritesViewModel
            viewModel.viewModelScope.launch {
                FavoritesLoader(viewModel)()
            }
            isLoadStarted = true
        }
    }

    override fun onPause() {
        super.onPause()

        isLoadStarted = false
    }
}
