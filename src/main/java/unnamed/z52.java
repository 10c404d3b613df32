package unnamed;

/** Marker type of the models' decoding constructors (kotlinx SerializationConstructorMarker); always passed null. */
public final class z52 {
    private z52() {}
}
