// RowsSupportFragment under the names the pages use: BrowseFragmentBase (setExpanded, the app's
// view-model factory),
// LeanbackFragment / LeanbackListFragment (rootView, setEventHandler, setDisplayed).
package unnamed

import android.os.Bundle
import android.view.View
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.lifecycle.ViewModelProvider

open class BrowseFragmentBase : RowsSupportFragment() {
    /** The page's own view models come from the app's factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppDependencies.from(requireContext()).viewModelFactory

    open fun setExpanded(expanded: Boolean) {
        super.setExpand(expanded)
    }

    override fun setExpand(expand: Boolean) {
        setExpanded(expand)
    }
}

open class LeanbackFragment : RowsSupportFragment() {
    /** The fragment's view, set in onViewCreated. */
    @JvmField
    var rootView: View? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
    }

    fun setEventHandler(listener: OnItemViewClickedListener) {
        onItemViewClickedListener = listener
    }

    open fun setDisplayed(value: Boolean) {
        super.setExpand(value)
    }

    override fun setExpand(expand: Boolean) {
        setDisplayed(expand)
    }
}

open class LeanbackListFragment : LeanbackFragment()
