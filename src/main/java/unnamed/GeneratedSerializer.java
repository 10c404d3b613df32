package unnamed;

/** Name of kotlinx.serialization.internal.GeneratedSerializer used by some models (same role as gp0). */
public interface GeneratedSerializer<T> extends kotlinx.serialization.internal.GeneratedSerializer<T>, KSerializer<T> {
}
