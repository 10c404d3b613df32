package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Hands on to ViewCompat's insets request. */
public final class ViewInsetsHelper {
    private ViewInsetsHelper() {
    }

    public static void requestApplyInsets(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
