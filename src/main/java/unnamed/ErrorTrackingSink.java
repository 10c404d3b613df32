/*
 * Wraps a sink so that its first IOException is reported once to a callback, not thrown. After
 * that the sink is treated as broken and the delegate is never called again.
 */
package unnamed;

import java.io.IOException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorTrackingSink extends DelegatingSink {
    public final Function1 onException;
    /**
     * Set by the first IOException from write, close or flush. Once set, all three stop reaching
     * the delegate, so onException runs at most once.
     */
    public boolean failed;

    public ErrorTrackingSink(WrappedSink delegate, Function1 onException) {
        super(delegate);
        this.onException = onException;
    }

    @Override
    public final void write(DataBuffer source, long byteCount) {
        Intrinsics.checkNotNullParameter(source, "source");
        // After a failure the bytes are still skipped from the source, so callers see their data
        // consumed even though nothing is written.
        if (this.failed) {
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            this.failed = true;
            this.onException.invoke(e);
        }
    }

    @Override
    public final void close() {
        if (this.failed) {
            return;
        }
        try {
            super.close();
        } catch (IOException e) {
            this.failed = true;
            this.onException.invoke(e);
        }
    }

    @Override
    public final void flush() {
        if (this.failed) {
            return;
        }
        try {
            super.flush();
        } catch (IOException e) {
            this.failed = true;
            this.onException.invoke(e);
        }
    }
}
