package unnamed;

import java.util.WeakHashMap;

/** Per-view data kept weakly (keys are views). */
public final class ViewCompatHelper {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewCompatHelper() {
    }
}
