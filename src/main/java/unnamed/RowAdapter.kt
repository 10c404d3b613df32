// ArrayObjectAdapter under the name the rows use, with its items list and an append-all.
package unnamed

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector

open class RowAdapter : ArrayObjectAdapter {
    constructor() : super()
    constructor(presenter: Presenter) : super(presenter)
    constructor(selector: PresenterSelector) : super(selector)

    val items: List<Any?>
        get() = unmodifiableList()

    fun addAll(list: Collection<*>) = addAll(size(), list)
}
