// View-model producers of the VOD player fragment (kinds 26..28) in its activity's scope: see FragmentLambda.
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentDelegate extends FragmentLambda {
    public FragmentDelegate(Fragment fragment, int kind) {
        super(fragment, kind);
    }
}
