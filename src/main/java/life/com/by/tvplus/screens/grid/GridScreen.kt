package life.com.by.tvplus.screens.grid

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.i
import androidx.lifecycle.Observer
import life.com.by.tvplus.TvplusActivityViewModel
import life.com.by.tvplus.atv.R
import unnamed.ComponentFragment
import unnamed.ContentAdapter
import unnamed.FragmentHelper
import unnamed.HeaderEvent
import unnamed.ItemClickListener
import unnamed.PresenterViewHolder
import unnamed.RowAdapter
import unnamed.StateEvent

class GridScreen : ComponentFragment(), ItemClickListener {

    /**
     * Shared with GridActivity, which decides which contents are loaded.
     */
    private val gridViewModel: Lazy<GridViewModel> = activityViewModels<GridViewModel>()

    private val activityViewModel: Lazy<TvplusActivityViewModel> = activityViewModels<TvplusActivityViewModel>()

    private var mAdapter: RowAdapter = RowAdapter()

    override fun onItemClicked(
        itemViewHolder: PresenterViewHolder?,
        item: Any?,
        rowViewHolder: i?,
        row: HeaderEvent?
    ) {
        // The grid holds only Content items. Any other item, or null, makes this cast throw.
        item as GridViewModel.Content
        // Unknown content types still publish a state, with an empty request code.
        val requestCode = when (item.contentType) {
            getString(R.string.content_type_film) -> getString(R.string.req_film_param)
            getString(R.string.content_type_serial) -> getString(R.string.req_serial_param)
            else -> ""
        }
        activityViewModel.value.publishState(StateEvent(requestCode, item.id))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val helper = FragmentHelper(2)
        helper.columnCount = 5

        // register this screen as click listener, also on a presenter set before
        mClickListener = this
        mPresenter?.listenerFragment = this

        // install the new presenter with the current listeners
        mPresenter = helper
        helper.selectedListener = mSelectedListener
        helper.listenerFragment = this

        mAdapter = RowAdapter(ContentAdapter(11))
        mGridAdapter = mAdapter
        // bind right away when the grid view already exists
        val holder = mGridHolder
        if (holder != null) {
            mPresenter.bind(holder, mAdapter)
            val position = mSelectedPosition
            // -1 means no position is selected, so the grid keeps its default focus.
            if (position != -1) {
                mGridHolder.gridView.setSelectedPosition(position)
            }
        }
        // Fired only after the presenter and adapter are in place, so the entrance runs against a
        // bound grid.
        mStateMachine.fireEvent(mEntranceEvent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so a recreated view registers one fresh observer instead of
        // stacking old ones.
        gridViewModel.value.content.observe(viewLifecycleOwner, Observer {
            mAdapter.update(it)
        })

    }
}
