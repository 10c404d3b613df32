/*
 * Toggles a light status bar through legacy system UI flags. Turning it on first clears
 * translucency and makes the window draw its own system bar backgrounds. Turning it off clears
 * only the light flag and leaves those window flags as they are.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class SystemBarWindowController extends WindowController {
    public SystemBarWindowController(Window window, ExecutorHolder executorHolder) {
        super(window, executorHolder);
    }

    @Override
    public final void setLightStatusBars(boolean light) {
        Window window = this.window;
        if (light) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            setSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            return;
        }
        clearSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
