package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/** A set of ints (table ids) in the order added; elements holds them. */
public class IntArraySet extends AbstractSet<Integer> {
    public final Set<Integer> elements = new LinkedHashSet<>();

    @Override
    public boolean add(Integer value) {
        return elements.add(value);
    }

    @Override
    public Iterator<Integer> iterator() {
        return elements.iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }
}
