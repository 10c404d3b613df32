package unnamed;

/** Key of an event that EventDispatcher groups observer methods by; it has no members of its own. */
public class EventKey {
}
