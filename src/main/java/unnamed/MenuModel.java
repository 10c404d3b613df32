package unnamed;

import android.view.Menu;

/** A menu whose change notifications can be held back while it is rebuilt. */
public interface MenuModel extends Menu {
    void suspendUpdates();

    void resumeUpdates();
}
