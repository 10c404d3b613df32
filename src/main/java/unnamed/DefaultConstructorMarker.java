package unnamed;

/** Marker type of synthetic constructors (kotlin DefaultConstructorMarker); always passed null. */
public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {}
}
