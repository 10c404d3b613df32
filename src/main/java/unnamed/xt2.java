package unnamed;

/** Error of the models' patch(...): the serializers do not update an existing value. */
public final class xt2 {
    private xt2() {}

    public static void G() { throw new UnsupportedOperationException("patch is not supported"); }
}
