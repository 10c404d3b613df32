package unnamed;

import java.io.Closeable;
import okio.Timeout;

/** Supplies bytes into a DataBuffer (ForwardingSource): read returns the count read, or -1 at the end. */
public interface ByteSource extends Closeable {
    long read(DataBuffer sink, long byteCount);

    Timeout timeout();
}
