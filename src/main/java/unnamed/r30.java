package unnamed;

/** Marker type of synthetic constructors (kotlin DefaultConstructorMarker); always passed null. */
public final class r30 {
    private r30() {}
}
