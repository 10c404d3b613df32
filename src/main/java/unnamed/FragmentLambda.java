// View-model producers of the package page and the content page, all in the activity's scope: by
// kind (17..22), kind % 3 == 2 the activity's ViewModelStore, 0 its creation extras, 1 its factory.
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

public final class FragmentLambda implements Function0<Object> {
    public final Fragment fragment;
    public final int kind;

    public FragmentLambda(Fragment fragment, int kind) {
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
