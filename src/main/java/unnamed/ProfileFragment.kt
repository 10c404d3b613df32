package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.leanback.app.BrowseSupportFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject
import life.com.by.tvplus.TvplusActivityViewModel
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.atv.databinding.FragmentProfileBinding
import life.com.by.tvplus.screens.contentCategories.profile.ProfileViewModel

@AndroidEntryPoint
class ProfileFragment : Fragment(R.layout.fragment_profile), BrowseSupportFragment.MainFragmentAdapterProvider,
        BrowseSupportFragment.MainFragmentRowsAdapterProvider {

    @Inject
    lateinit var settingsStorage: TokenStorage
    private val tvplusViewModel by activityViewModels<TvplusActivityViewModel>()
    private val profileViewModel by viewModels<ProfileViewModel>()
    /**
     * Non-null only from onCreateView until onDestroyView; the binding!! reads in onViewCreated
     * rely on that window.
     */
    var binding: FragmentProfileBinding? = null
    private var rowsAdapter: BrowseSupportFragment.MainFragmentRowsAdapter<ProfileFragment>? = null
    private var mainAdapter: BrowseSupportFragment.MainFragmentAdapter<ProfileFragment>? = null

    /**
     * Built on the first request and then reused, so the browse host always works with one rows
     * adapter tied to this fragment.
     */
    override fun getMainFragmentRowsAdapter(): BrowseSupportFragment.MainFragmentRowsAdapter<*> {
        if (rowsAdapter == null) {
            rowsAdapter = BrowseSupportFragment.MainFragmentRowsAdapter(this)
        }
        return rowsAdapter as BrowseSupportFragment.MainFragmentRowsAdapter<*>
    }

    override fun getMainFragmentAdapter(): BrowseSupportFragment.MainFragmentAdapter<*> {
        if (mainAdapter == null) {
            mainAdapter = BrowseSupportFragment.MainFragmentAdapter(this)
        }
        return mainAdapter as BrowseSupportFragment.MainFragmentAdapter<*>
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // @Inject is not processed here: the app's wiring hands the storage over.
        settingsStorage = AppDependencies.from(context).tokenStorage
    }

    /**
     * Factory used by viewModels() for profileViewModel; requireContext throws before attach, so
     * that view model cannot be read any earlier.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppDependencies.from(requireContext()).viewModelFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val profileBinding = FragmentProfileBinding.inflate(inflater, container, false)
        binding = profileBinding
        return profileBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Both the adapter and its host can be null here, and then the title view is left as it
        // is.
        mainAdapter?.fragmentHost?.showTitleView(false)

        // Runs on every resume, so coming back to the screen reloads the profile, while languages
        // load once per view.
        if (settingsStorage.isLoggedIn()) {
            profileViewModel.loadProfile()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        profileViewModel.loadLanguages()

        profileViewModel.languages.observe(viewLifecycleOwner, ObserverAdapter(ProfileViewUpdater(this, 0), 13))

        // Year from the device's default calendar at view creation, appended after the company
        // name.
        val year = Calendar.getInstance()[Calendar.YEAR]

        binding!!.copyright.text = getString(R.string.company_name) + "    " + year
        binding!!.version.text = getString(R.string.app_version) + ":   3.5.0"

        // Observe profile changes
        profileViewModel.profile.observe(viewLifecycleOwner, ObserverAdapter(ProfileViewUpdater(this, 1), 13))

        // Profile menu: subscriptions and logout
        val menuItems = ArrayList<ProfileMenuItem>()
        // Menu labels come from the view model's context, and the entries carry ids 0 and 3.
        // postValue delivers the list on the main thread after this method returns.
        val ctx = profileViewModel.context
        menuItems.add(ProfileMenuItem(0, ctx.getString(R.string.profile_menu_subscriptions), R.drawable.ic_shop_white_24dp))
        ctx.getString(R.string.profile_menu_settings)
        menuItems.add(ProfileMenuItem(3, ctx.getString(R.string.profile_menu_logout), R.drawable.ic_logout_white))
        profileViewModel.menuItems.postValue(menuItems)

        profileViewModel.devices.observe(viewLifecycleOwner, ObserverAdapter(ProfileViewUpdater(this, 2), 13))
    }
}
