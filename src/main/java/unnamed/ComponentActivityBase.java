package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/** The app's activity base: a FragmentActivity whose view models come from the app's {@link ViewModelFactory}. */
public abstract class ComponentActivityBase extends FragmentActivity {
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return AppDependencies.from(this).viewModelFactory;
    }
}
