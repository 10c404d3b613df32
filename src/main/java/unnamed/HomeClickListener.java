package unnamed;

import android.view.View;
import android.view.Window;

import androidx.appcompat.view.menu.ActionMenuItem;

/** Click on a toolbar's navigation (home) button: the window callback gets the home menu item selected. */
public final class HomeClickListener implements View.OnClickListener {
    public final ToolbarWrapper wrapper;

    public HomeClickListener(ToolbarWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onClick(View v) {
        Window.Callback callback = wrapper.windowCallback;
        if (callback != null) {
            callback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL,
                    new ActionMenuItem(v.getContext(), 0, android.R.id.home, 0, 0, wrapper.title));
        }
    }
}
