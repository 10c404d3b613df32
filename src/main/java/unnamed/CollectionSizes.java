package unnamed;

import kotlin.collections.CollectionsKt;

/** Alias of the Kotlin collection-size hint (the size of a Collection, else 10). */
public final class CollectionSizes {
    private CollectionSizes() {}

    public static int sizeOf(Iterable items) { return CollectionsKt.collectionSizeOrDefault(items, 10); }
}
