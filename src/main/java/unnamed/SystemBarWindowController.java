package unnamed;

import android.view.Window;

public class SystemBarWindowController extends WindowController {
    public SystemBarWindowController(Window window, ExecutorHolder executorHolder) {
        super(window, executorHolder);
    }

    @Override
    public final void setDrawsSystemBars(boolean z) {
        Window window = this.window;
        if (z) {
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            setSystemUiFlag(8192);
            return;
        }
        clearSystemUiFlag(8192);
    }
}
