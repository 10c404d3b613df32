// A leanback PresenterSelector whose choice is named adapterFor (and the list allAdapters).
package unnamed

import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector

abstract class AdapterSelector : PresenterSelector() {
    abstract fun adapterFor(item: Any?): DelegateAdapter

    open fun allAdapters(): Array<DelegateAdapter>? = null

    override fun getPresenter(item: Any?): Presenter = adapterFor(item)

    override fun getPresenters(): Array<Presenter>? = allAdapters()?.let { arrayOf<Presenter>(*it) }
}
