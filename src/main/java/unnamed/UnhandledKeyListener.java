package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * Every unhandled key event reaching this listener throws instead of returning.
 */
public final class UnhandledKeyListener implements View.OnUnhandledKeyEventListener {
    @Override // android.view.View.OnUnhandledKeyEventListener
    public final boolean onUnhandledKeyEvent(View v, KeyEvent event) {
        throw null;
    }
}
