package unnamed;

/** Alias of Collections2.sizeOrDefault. */
public final class CollectionSizes {
    private CollectionSizes() {}

    public static int sizeOf(Iterable items) { return Collections2.sizeOrDefault(items); }
}
