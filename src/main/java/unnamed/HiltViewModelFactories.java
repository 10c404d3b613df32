package unnamed;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

/** Gives an activity the app's {@link ViewModelFactory} in place of the default one. */
public final class HiltViewModelFactories {
    private HiltViewModelFactories() {}

    public static ViewModelFactory getActivityFactory(Activity activity, ViewModelProvider.Factory delegate) {
        return AppDependencies.from(activity).viewModelFactory;
    }
}
