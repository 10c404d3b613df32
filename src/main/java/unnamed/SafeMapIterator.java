package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/** Iterates over a snapshot of a map's entries, so the map may change meanwhile. */
public class SafeMapIterator implements Iterator<Map.Entry> {
    private final Iterator<Map.Entry> snapshot;

    public SafeMapIterator(Map map) {
        this.snapshot = new ArrayList<Map.Entry>(map.entrySet()).iterator();
    }

    @Override
    public boolean hasNext() {
        return snapshot.hasNext();
    }

    @Override
    public Map.Entry next() {
        return snapshot.next();
    }
}
