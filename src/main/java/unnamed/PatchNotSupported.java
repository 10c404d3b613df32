package unnamed;

/** Error of the models' patch(...): the serializers do not update an existing value. */
public final class PatchNotSupported {
    private PatchNotSupported() {}

    public static void fail() { throw new UnsupportedOperationException("patch is not supported"); }
}
