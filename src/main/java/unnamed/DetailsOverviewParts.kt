// The parts DetailsOverviewRowViewHolder (a copy of leanback's full-width details view holder) is built from,
// in their plainest form: presenters of its description and logo, and its listeners.
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.DetailsOverviewRow
import androidx.leanback.widget.OnChildSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.recyclerview.widget.RecyclerView

/** The description presenter: creates the description's view holder in the frame. */
abstract class ViewPresenter : Presenter() {
    fun createViewHolder(parent: ViewGroup): Presenter.ViewHolder = onCreateViewHolder(parent)
}

/** The logo presenter: binds the row to the logo's view holder. */
abstract class OverviewPresenter : Presenter() {
    fun bind(holder: Presenter.ViewHolder, row: Row) = onBindViewHolder(holder, row)
}

open class OverviewViewHolder(view: View) : Presenter.ViewHolder(view)

/** The logo presenter of a holder (what its logo rebind runs). */
class LogoInfo(@JvmField val presenter: OverviewPresenter)

/** Listens to the overview row's changes. */
class HolderListener(@Suppress("unused") private val holder: DetailsOverviewRowViewHolder) : DetailsOverviewRow.Listener()

/** Re-checks the actions row's edge items on a change. */
class HolderTask(@Suppress("unused") private val kind: Int, private val holder: DetailsOverviewRowViewHolder) : Runnable {
    override fun run() = holder.checkEdgeItems()
}

/** Re-checks the actions row's edge items when the selected action changes. */
class ChildSelectedListener(private val holder: DetailsOverviewRowViewHolder) : OnChildSelectedListener {
    override fun onChildSelected(parent: ViewGroup?, view: View?, position: Int, id: Long) = holder.checkEdgeItems()
}

/** Re-checks the actions row's edge items when it scrolls. */
class ScrollListener(@Suppress("unused") private val kind: Int, private val holder: DetailsOverviewRowViewHolder) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = holder.checkEdgeItems()
}
