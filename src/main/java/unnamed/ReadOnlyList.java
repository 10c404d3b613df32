package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/** A list that cannot be changed; copyOf takes a snapshot. Equality and hash are those of a List. */
public class ReadOnlyList extends AbstractList<Object> {
    public static final ReadOnlyListIterator EMPTY_ITERATOR = new ReadOnlyListIterator(Collections.emptyList());

    private final Object[] elements;

    protected ReadOnlyList(Object[] elements) {
        this.elements = elements;
    }

    public static ReadOnlyList copyOf(Collection<?> items) {
        return new ReadOnlyList(new ArrayList<Object>(items).toArray());
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
