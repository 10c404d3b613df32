package unnamed;

/** Name of kotlinx.serialization.KSerializer used by some models (same role as c21). */
public interface KSerializer<T> extends c21<T> {
}
