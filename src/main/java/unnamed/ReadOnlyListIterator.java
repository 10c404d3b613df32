package unnamed;

import java.util.Iterator;
import java.util.List;

/** Iterates over a list without changing it. */
public final class ReadOnlyListIterator implements Iterator<Object> {
    private final Iterator<?> iterator;

    public ReadOnlyListIterator(List<?> list) {
        this.iterator = list.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
