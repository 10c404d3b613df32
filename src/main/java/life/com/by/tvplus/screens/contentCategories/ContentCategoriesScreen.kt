// The main screen: a leanback browse screen whose headers are the sections (TV channels, the backend's sections,
// favorites and profile, or the sign-in entry when signed out), with one page per header and a search orb.
package life.com.by.tvplus.screens.contentCategories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.PageRow
import androidx.leanback.widget.Row
import life.com.by.tvplus.TvplusActivityViewModel
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.screens.contentCategories.tvChannels.ChannelsViewModel
import life.com.by.tvplus.screens.search.ChannelsBundle
import unnamed.AppDependencies
import unnamed.CategoriesToSearchDirections
import unnamed.DispatchHandler
import unnamed.DynamicSectionFragment
import unnamed.FavoritesFragment
import unnamed.ObserverAdapter
import unnamed.ProfileFragment
import unnamed.ScreenCallback
import unnamed.SectionHeader
import unnamed.TemplateMapper
import unnamed.TvChannelsFragment

/**
 * Its pages reach the loading indicator through MainScreenIFace.
 */
class ContentCategoriesScreen : BrowseSupportFragment(), MainScreenIFace {

    /**
     * All three view models are shared with the activity and its other pages. That is how the
     * channel selection made on the channels page is read here by the search orb.
     */
    val sectionsViewModel: SectionsViewModel by activityViewModels(factoryProducer = { factory() })
    val channelsViewModel: ChannelsViewModel by activityViewModels(factoryProducer = { factory() })
    val activityViewModel: TvplusActivityViewModel by activityViewModels(factoryProducer = { factory() })

    /** The header rows (ScreenCallback 3 fills it and hands it to the screen). */
    var sectionsAdapter: ArrayObjectAdapter? = null

    val headersFragment get() = headersSupportFragment
    val headers get() = headersSupportFragment

    /**
     * requireContext throws before the fragment is attached, so the view-model delegates may only
     * be read from onCreate on.
     */
    private fun factory() = AppDependencies.from(requireContext()).viewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shows the header list; with the next flag, Back from a page returns focus to the
        // headers.
        headersState = HEADERS_ENABLED
        isHeadersTransitionOnBackEnabled = true
        // Created empty here and filled by ScreenCallback 3 once sections arrive.
        sectionsAdapter = ArrayObjectAdapter(ListRowPresenter())
        // Every PageRow header gets its page from PageFactory; this must be registered before rows
        // reach the browse screen.
        mainFragmentRegistry.registerFragment(PageRow::class.java, PageFactory())
        // The entrance transition is held until startEntranceTransition is called.
        prepareEntranceTransition()
        // Loading starts before the view exists; the observer added in onViewCreated still
        // receives the latest value from LiveData.
        sectionsViewModel.loadSections()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBarManager.setRootView(view as ViewGroup)
        setHeaderPresenterSelector(TemplateMapper(this))
        headersSupportFragment.setOnHeaderClickedListener(DispatchHandler(2, this))
        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed and
        // added again for a new view.
        sectionsViewModel.sections.observe(viewLifecycleOwner, ObserverAdapter(ScreenCallback(3, this), 0))
        setOnSearchClickedListener {
            // The as? turns a missing selection, or a selection that is not a ChannelsBundle, into
            // null for the search.
            activityViewModel.navigate(CategoriesToSearchDirections(channelsViewModel.mutableSelection.value as? ChannelsBundle))
        }
    }

    override fun setLoading(loading: Boolean) {
        if (loading) progressBarManager.show() else progressBarManager.hide()
    }

    /** Same as [setLoading]. */
    fun setProgressVisible(visible: Boolean) = setLoading(visible)

    /** The page of a header, chosen by the header's key. */
    private class PageFactory : BrowseSupportFragment.FragmentFactory<Fragment>() {
        override fun createFragment(row: Any?): Fragment {
            // Every row must be a Row with a SectionHeader header; anything else throws
            // ClassCastException.
            val header = (row as Row).headerItem as SectionHeader
            // Any key other than these four is treated as a backend section and passed to
            // DynamicSectionFragment.
            return when (header.key) {
                "tv-channels" -> TvChannelsFragment()
                "favorites" -> FavoritesFragment()
                "profile" -> ProfileFragment()
                "auth_req" -> AuthRequiredPage()
                else -> DynamicSectionFragment.newInstance(header.key)
            }
        }
    }
}

/** The page of the sign-in header: clicking the header opens sign-in (DispatchHandler.onHeaderClicked). */
class AuthRequiredPage : Fragment(), BrowseSupportFragment.MainFragmentAdapterProvider {
    private val adapter = BrowseSupportFragment.MainFragmentAdapter(this)

    /**
     * The browse screen talks to a hosted page only through this adapter.
     */
    override fun getMainFragmentAdapter(): BrowseSupportFragment.MainFragmentAdapter<*> = adapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_auth_required, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tells the browse screen that the page's content is ready. fragmentHost is null until the
        // page is hosted, and then the call is skipped.
        adapter.fragmentHost?.notifyDataReady(adapter)
    }
}
