package unnamed;

/** The listener an ObjectListenerWrapper wraps; it has no members of its own. */
public interface ListenerSource {
}
