package unnamed;

/** Told when a queued callback has run (QueuedCallback.queue). */
public interface CallbackQueue {
    void complete(QueuedCallback callback);
}
