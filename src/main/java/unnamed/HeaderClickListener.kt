// Leanback's header-click listener for callers that take only the clicked row.
package unnamed

import androidx.leanback.app.HeadersSupportFragment
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowHeaderPresenter

interface HeaderClickListener : HeadersSupportFragment.OnHeaderClickedListener {
    fun onHeaderClicked(row: Row)

    override fun onHeaderClicked(viewHolder: RowHeaderPresenter.ViewHolder?, row: Row) = onHeaderClicked(row)
}
