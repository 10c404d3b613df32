package unnamed;

/** A callback that takes one object (ObjectListenerWrapper serves it with accept). */
public interface ObjectHandler {
    void accept(Object value);
}
