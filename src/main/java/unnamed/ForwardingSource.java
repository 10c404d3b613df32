/*
 * Base for byte sources that pass reads, closing and timeouts straight to a wrapped ByteSource, so
 * a subclass overrides only the calls it wants to change.
 */
package unnamed;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import okio.Timeout;

public abstract class ForwardingSource implements ByteSource {
    private final ByteSource delegate;

    public ForwardingSource(ByteSource delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    /**
     * Returns the same object as delegate(), the one given to the constructor.
     */
    public final ByteSource _deprecated_delegate() {
        return this.delegate;
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    public final ByteSource delegate() {
        return this.delegate;
    }

    @Override
    public long read(DataBuffer sink, long byteCount) {
        Intrinsics.checkNotNullParameter(sink, "sink");
        // The delegate's return value reaches the caller unchanged; only sink is checked for null
        // here.
        return this.delegate.read(sink, byteCount);
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }

    public String toString() {
        // A subclass named Logging around source S prints as "Logging(" plus S's text plus ")".
        return getClass().getSimpleName() + "(" + this.delegate + ')';
    }
}
