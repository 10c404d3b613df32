package unnamed;

import kotlin.collections.CollectionsKt;

/** Alias of the Kotlin index-overflow error of indexed loops. */
public final class IndexUtils {
    private IndexUtils() {}

    public static void throwIndexOverflow() { CollectionsKt.throwIndexOverflow(); }
}
