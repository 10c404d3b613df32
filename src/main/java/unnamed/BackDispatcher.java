package unnamed;

/**
 * Dispatches back events: b holds the callbacks in the order added, c the callback handling the
 * back gesture in progress (null when none).
 */
public class BackDispatcher {
    public final CallbackDeque b = new CallbackDeque();
    public BackCallback c;
}
