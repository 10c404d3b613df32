// The presenters of the content page's action buttons (one-line and two-line actions): leanback's ActionPresenterSelector.
package unnamed

import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import androidx.leanback.widget.newActionPresenterSelector

class CombinedPresenterSelector : PresenterSelector() {
    private val actions = newActionPresenterSelector()

    override fun getPresenter(item: Any?): Presenter = actions.getPresenter(item)

    override fun getPresenters(): Array<Presenter> = actions.presenters
}
