package unnamed;

import java.io.EOFException;
import java.io.UncheckedIOException;

/** A byte buffer handed between sources and sinks; hands on to okio's Buffer. */
public class DataBuffer {
    public final okio.Buffer buffer = new okio.Buffer();

    /** Drops byteCount bytes from the head of the buffer. */
    public void skip(long byteCount) {
        try {
            buffer.skip(byteCount);
        } catch (EOFException e) {
            throw new UncheckedIOException(e);
        }
    }
}
