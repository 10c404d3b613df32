package unnamed;

/** Short name of kotlinx.serialization.descriptors.SerialDescriptor. */
public interface w52 extends kotlinx.serialization.descriptors.SerialDescriptor {
}
