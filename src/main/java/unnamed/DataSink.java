package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** Receives bytes from a DataBuffer (NullSink, DelegatingSink). */
public interface DataSink extends Closeable {
    void write(DataBuffer source, long byteCount) throws IOException;

    void flush() throws IOException;

    SinkTimeout timeout();

    @Override
    void close() throws IOException;
}
