package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

/**
 * The producers of a fragment's view-model lazies: kind 0 the activity's ViewModelStore, 1 its
 * default creation extras, 2 its default factory (activityViewModels()); 3 the fragment itself as
 * the owner (viewModels()).
 */
public final class FragmentProducer implements Function0<Object> {
    private final Fragment fragment;
    private final int kind;

    public FragmentProducer(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 3) {
            return fragment;
        }
        FragmentActivity activity = fragment.requireActivity();
        switch (kind) {
            case 0: return activity.getViewModelStore();
            case 1: return activity.getDefaultViewModelCreationExtras();
            default: return activity.getDefaultViewModelProviderFactory();
        }
    }
}
