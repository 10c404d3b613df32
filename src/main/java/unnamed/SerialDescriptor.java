package unnamed;

/** Name of kotlinx.serialization.descriptors.SerialDescriptor used by some models (same role as w52). */
public interface SerialDescriptor extends w52 {
}
