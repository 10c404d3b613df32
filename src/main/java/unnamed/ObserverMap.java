package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Table observers by observer key; iterating is safe while observers are added or removed. */
public class ObserverMap implements Iterable<Map.Entry> {
    public final Map<Object, TableObserverEntry> observers = new LinkedHashMap<>();

    @Override
    public Iterator<Map.Entry> iterator() {
        return new SafeMapIterator(observers);
    }
}
