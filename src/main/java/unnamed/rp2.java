package unnamed;

import java.util.WeakHashMap;

/** Per-view data kept weakly: a is the same map as ViewCompatHelper.viewMap. */
public final class rp2 {
    public static final WeakHashMap a = ViewCompatHelper.viewMap;

    private rp2() {
    }
}
