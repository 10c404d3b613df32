package unnamed;

/** Short name of kotlinx.serialization.KSerializer (the models' serializers and their element serializers are c21). */
public interface c21<T> extends kotlinx.serialization.KSerializer<T> {
}
