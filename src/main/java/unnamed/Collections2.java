package unnamed;

import kotlin.collections.CollectionsKt;

/** Alias of the Kotlin collection-size hint (the size of a Collection, else 10). */
public final class Collections2 {
    private Collections2() {}

    public static int sizeOrDefault(Iterable items) { return CollectionsKt.collectionSizeOrDefault(items, 10); }
}
