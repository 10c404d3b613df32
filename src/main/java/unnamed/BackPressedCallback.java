package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

/** Back on a guided step (sign-in, logout confirmation): the previous screen, else the app closes. */
public class BackPressedCallback extends OnBackPressedCallback {
    private final Fragment fragment;
    public final int kind;

    public BackPressedCallback(Fragment fragment, int kind) {
        super(true);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        if (!NavHostFragment.findNavController(fragment).popBackStack()) {
            fragment.requireActivity().finish();
        }
    }
}
