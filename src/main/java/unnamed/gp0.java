package unnamed;

/** Short name of kotlinx.serialization.internal.GeneratedSerializer. */
public interface gp0<T> extends kotlinx.serialization.internal.GeneratedSerializer<T>, c21<T> {
}
