package unnamed;

/**
 * Dispatches back events: callbacks holds the callbacks in the order added, inProgressCallback the
 * callback handling the back gesture in progress (null when none).
 */
public class BackDispatcher {
    public final CallbackDeque callbacks = new CallbackDeque();
    public BackCallback inProgressCallback;
}
