package unnamed;

/** A view's receive-content callback (its receiving method is ContentReceiver.receive). */
public interface ReceiveContentCallback {
}
