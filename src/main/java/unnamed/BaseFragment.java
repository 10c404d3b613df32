package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/** The app's fragment base: a Fragment whose own view models come from the app's {@link ViewModelFactory}. */
public abstract class BaseFragment extends Fragment {
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return AppDependencies.from(requireContext()).viewModelFactory;
    }
}
