// Leanback helpers the card presenters, selectors and browse rows use (main screen area): two small bases and header accessors.
package unnamed

import androidx.leanback.app.HeadersSupportFragment
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import androidx.leanback.widget.Row

/** A leanback Presenter whose unbind step is named onViewRecycled. */
abstract class DelegateAdapter : Presenter() {
    open fun onViewRecycled(holder: Presenter.ViewHolder) {}

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) = onViewRecycled(viewHolder)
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
