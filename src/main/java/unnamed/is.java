package unnamed;

import java.util.Collection;

/** Kotlin's collectionSizeOrDefault(10) under its shrunk name: a collection's size, else 10. */
public final class is {
    private is() {}

    public static int R(Iterable<?> iterable) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
    }
}
