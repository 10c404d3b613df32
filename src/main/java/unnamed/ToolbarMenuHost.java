package unnamed;

import android.view.Menu;
import android.view.Window;

/** A toolbar action bar whose menu the window callback fills (DispatchRunnable default kind). */
public abstract class ToolbarMenuHost {
    public Window.Callback windowCallback;

    public abstract Menu getMenu();
}
