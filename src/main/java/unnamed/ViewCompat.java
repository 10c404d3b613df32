package unnamed;

import android.view.View;

/** View helpers under the short names the islands use; each hands on to androidx.core's ViewCompat. */
public final class ViewCompat {
    private ViewCompat() {
    }

    /** Sets the view's accessibility pane title. */
    public static void q(View view, CharSequence title) {
        androidx.core.view.ViewCompat.setAccessibilityPaneTitle(view, title);
    }
}
