package unnamed;

/** A stream that carries a timeout (DigestStream). */
public interface TimedStream {
    StreamTimeout timeout();
}
