package unnamed;

import androidx.fragment.app.Fragment;

/** Another name of {@link BackPressedCallback}. */
public class BackPressedHandler extends BackPressedCallback {
    public BackPressedHandler(Fragment fragment, int kind) {
        super(fragment, kind);
    }
}
