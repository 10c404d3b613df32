package unnamed;

import java.io.IOException;

/** Hands every call to the wrapped sink; subclasses override the calls they change (ErrorTrackingSink). */
public class DelegatingSink implements DataSink {
    public final WrappedSink delegate;

    public DelegatingSink(WrappedSink delegate) {
        this.delegate = delegate;
    }

    @Override
    public void write(DataBuffer source, long byteCount) throws IOException {
        delegate.write(source, byteCount);
    }

    @Override
    public void flush() throws IOException {
        delegate.flush();
    }

    @Override
    public SinkTimeout timeout() {
        return delegate.timeout();
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }
}
