package unnamed;

/** A read-only list over an array; EMPTY holds nothing. */
public class ArrayBackedList extends ReadOnlyList {
    public static final ArrayBackedList EMPTY = new ArrayBackedList(new Object[0]);

    public ArrayBackedList(Object[] elements) {
        super(elements);
    }
}
