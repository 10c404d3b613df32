package unnamed;

/** The empty serializer array of serializers without type parameters. */
public final class bd1 {
    private bd1() {}

    public static final KSerializer<?>[] d = new KSerializer<?>[0];
}
