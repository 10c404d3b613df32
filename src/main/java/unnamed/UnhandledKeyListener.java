package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * Handles no key event: every unhandled key event is passed on (returns false).
 */
public final class UnhandledKeyListener implements View.OnUnhandledKeyEventListener {
    @Override // android.view.View.OnUnhandledKeyEventListener
    public final boolean onUnhandledKeyEvent(View v, KeyEvent event) {
        return false;
    }
}
