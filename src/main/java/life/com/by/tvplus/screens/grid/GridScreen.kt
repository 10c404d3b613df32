/*
 * Shows contents as a leanback vertical grid and reports card clicks. Its view models are
 * activity-scoped, so it shares them with GridActivity. GridViewModel's content stream feeds the
 * grid through ScreenCallback. A click maps the item's content type to a request code and
 * publishes a StateEvent, which GridActivity converts into a launch.
 */
package life.com.by.tvplus.screens.grid

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.lifecycle.Observer
import life.com.by.tvplus.TvplusActivityViewModel
import life.com.by.tvplus.atv.R
import unnamed.ComponentFragment
import unnamed.ContentAdapter
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.VerticalGridPresenter
import unnamed.ScreenCallback
import unnamed.RowAdapter
import unnamed.StateEvent

class GridScreen : ComponentFragment(), OnItemViewClickedListener {

    private val gridViewModel: Lazy<GridViewModel> = activityViewModels<GridViewModel>()

    private val activityViewModel: Lazy<TvplusActivityViewModel> = activityViewModels<TvplusActivityViewModel>()

    /**
     * The default instance is replaced in onCreate by one backed by a ContentAdapter.
     */
    private var contentsAdapter: RowAdapter = RowAdapter()

    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?
    ) {
        // Throws ClassCastException if the adapter ever holds any other item type.
        item as GridViewModel.Content
        // The type is matched against string resources; for example a film type yields the film
        // request parameter.
        val requestCode = when (item.contentType) {
            getString(R.string.content_type_film) -> getString(R.string.req_film_param)
            getString(R.string.content_type_serial) -> getString(R.string.req_serial_param)
            else -> ""
        }
        activityViewModel.value.publishState(StateEvent(requestCode, item.id))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Five columns of cards; clicks come to onItemClicked.
        gridPresenter = VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_MEDIUM).apply { numberOfColumns = 5 }
        onItemViewClickedListener = this
        contentsAdapter = RowAdapter(ContentAdapter(11))
        adapter = contentsAdapter
        // The entrance runs once the contents are in (ScreenCallback 11).
        prepareEntranceTransition()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle so a recreated view does not register a second observer.
        gridViewModel.value.content.observe(viewLifecycleOwner, Observer {
            ScreenCallback(11, this).invoke(it)
        })

    }
}
