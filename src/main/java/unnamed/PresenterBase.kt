// Leanback names the card presenters, selectors and browse rows use (main screen area): aliases of the real leanback classes and two small bases.
package unnamed

import androidx.leanback.app.HeadersSupportFragment
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.DividerRow
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.PageRow
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import androidx.leanback.widget.Row
import androidx.leanback.widget.SectionRow

typealias PresenterViewHolder = Presenter.ViewHolder
typealias HeaderEvent = Row
typealias RowHeader = HeaderItem
typealias SectionGridItem = PageRow
typealias SectionDivider = DividerRow
typealias SectionHeaderItem = SectionRow
typealias ListRowsFragment = RowsSupportFragment

/** A leanback Presenter whose unbind step is named onViewRecycled. */
abstract class DelegateAdapter : Presenter() {
    open fun onViewRecycled(holder: PresenterViewHolder) {}

    override fun onUnbindViewHolder(viewHolder: PresenterViewHolder) = onViewRecycled(viewHolder)
}

/** A leanback PresenterSelector whose choice is named map. */
abstract class DelegateAdapterSelector : PresenterSelector() {
    abstract fun map(item: Any?): Presenter

    override fun getPresenter(item: Any?): Presenter = map(item)
}

/** A row's header; null for a divider row. */
val Row.header: HeaderItem?
    get() = headerItem

/** The list rows these callers build always carry a header. */
val ListRow.header: HeaderItem
    get() = headerItem

var HeaderItem.subtitle: CharSequence?
    get() = description
    set(value) { description = value }

/** The headers fragment's own presenter selector, asked through map. */
val HeadersSupportFragment.adapterSelector: DelegateAdapterSelector
    get() {
        val selector = presenterSelector
        return object : DelegateAdapterSelector() {
            override fun map(item: Any?): Presenter = selector.getPresenter(item)
        }
    }
