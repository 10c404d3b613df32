// View-model producers of the subscriptions pages (kinds 8..13) in its activity's scope: see FragmentLambda.
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentProvider extends FragmentLambda {
    public FragmentProvider(Fragment fragment, int kind) {
        super(fragment, kind);
    }
}
