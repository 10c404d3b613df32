package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

/**
 * Producers of a fragment's view-model lazies: kind 0 the fragment's default creation extras, 1 its
 * default factory (viewModels()); 2 the activity's ViewModelStore, 3 its default creation extras,
 * 4 its default factory (activityViewModels()).
 */
public final class ViewModelLazyProducer implements Function0<Object> {
    private final Fragment fragment;
    private final int kind;

    public ViewModelLazyProducer(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: return fragment.getDefaultViewModelCreationExtras();
            case 1: return fragment.getDefaultViewModelProviderFactory();
            default:
                FragmentActivity activity = fragment.requireActivity();
                if (kind == 2) return activity.getViewModelStore();
                if (kind == 3) return activity.getDefaultViewModelCreationExtras();
                return activity.getDefaultViewModelProviderFactory();
        }
    }
}
