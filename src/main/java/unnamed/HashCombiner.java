package unnamed;

/** Outlined step of a data-class hashCode: (hash + value.hashCode()) * factor. */
public final class HashCombiner {
    private HashCombiner() {}

    public static int combine(int hash, int factor, Object value) {
        return (hash + value.hashCode()) * factor;
    }
}
