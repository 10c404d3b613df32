package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;

/** Active resources held weakly by key; cleanUp forgets one whose referent was collected (its reference came out of referenceQueue). */
public class ReferenceCleaner {
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    public final Map<Object, TrackedReference> active = new HashMap<>();

    public synchronized void track(Object key, Object resource) {
        active.put(key, new TrackedReference(key, resource, referenceQueue));
    }

    public synchronized void cleanUp(TrackedReference ref) {
        if (active.get(ref.key) == ref) {
            active.remove(ref.key);
        }
    }
}
