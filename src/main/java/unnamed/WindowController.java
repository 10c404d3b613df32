/*
 * Gives subclasses a window, an executor holder and two steps that change the decor view's system
 * UI visibility flags. Each step reads the current flags first, so the other bits are kept.
 */
package unnamed;

import android.view.View;
import android.view.Window;

/** Controls a window's system bars through the decor view's system UI flags (SystemBarWindowController). */
public abstract class WindowController {
    public final Window window;
    public final ExecutorHolder executorHolder;

    public WindowController(Window window, ExecutorHolder executorHolder) {
        this.window = window;
        this.executorHolder = executorHolder;
    }

    public abstract void setLightStatusBars(boolean light);

    public final void setSystemUiFlag(int flag) {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flag);
    }

    public final void clearSystemUiFlag(int flag) {
        View decorView = window.getDecorView();
        // AND with the complement clears only this bit: flags 0b1010 cleared of 0b0010 become
        // 0b1000.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~flag);
    }
}
