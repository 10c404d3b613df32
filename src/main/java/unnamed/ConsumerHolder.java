package unnamed;

/** Holds the consumer Task type 0 hands its int to; consumer may be null. */
public class ConsumerHolder {
    public Object consumer;
}
