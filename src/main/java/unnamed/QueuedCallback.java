package unnamed;

/** A callback waiting in a queue; the queue is told when it ran (DispatchRunnable kind 23). */
public class QueuedCallback {
    public final CallbackQueue queue;

    public QueuedCallback(CallbackQueue queue) {
        this.queue = queue;
    }
}
