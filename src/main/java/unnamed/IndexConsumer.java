package unnamed;

/** Receives an int (Task type 0). */
public interface IndexConsumer {
    void accept(int value);
}
