package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/** Gives a fragment the app's {@link ViewModelFactory} in place of the default one. */
public final class ViewModelFactories {
    private ViewModelFactories() {}

    public static ViewModelFactory wrap(Fragment fragment, ViewModelProvider.Factory delegate) {
        return AppDependencies.from(fragment.requireContext()).viewModelFactory;
    }
}
