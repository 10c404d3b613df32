// View-model producers of a fragment in its activity's scope (package page, content page,
// subscriptions pages, VOD player): kind % 3 == 2 the activity's ViewModelStore, 0 its creation
// extras, 1 its factory.
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

public class ActivityScopeProducer implements Function0<Object> {
    public final Fragment fragment;
    public final int kind;

    public ActivityScopeProducer(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        FragmentActivity activity = fragment.requireActivity();
        switch (kind % 3) {
            case 2:
                return activity.getViewModelStore();
            case 0:
                return activity.getDefaultViewModelCreationExtras();
            default:
                return activity.getDefaultViewModelProviderFactory();
        }
    }
}
