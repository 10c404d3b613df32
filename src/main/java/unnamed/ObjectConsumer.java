package unnamed;

/** A callback that takes one object (ObjectListenerWrapper serves it with accept). */
public interface ObjectConsumer {
    void accept(Object value);
}
