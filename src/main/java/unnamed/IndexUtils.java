package unnamed;

/** Alias of CollectionUtils.throwIndexOverflow. */
public final class IndexUtils {
    private IndexUtils() {}

    public static void throwIndexOverflow() { CollectionUtils.throwIndexOverflow(); }
}
