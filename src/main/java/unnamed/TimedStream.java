package unnamed;

import okio.Timeout;

/** A stream that carries a timeout (DigestStream). */
public interface TimedStream {
    Timeout timeout();
}
