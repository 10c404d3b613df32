package unnamed;

import androidx.leanback.app.VerticalGridSupportFragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * The app's fragment base: a Fragment whose own view models come from the app's {@link ViewModelFactory}.
 * Its one user is the contents grid (GridScreen, through ComponentFragment): a leanback vertical grid.
 */
public abstract class BaseFragment extends VerticalGridSupportFragment {
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return AppDependencies.from(requireContext()).viewModelFactory;
    }
}
