/*
 * Acts as a sink that discards everything. Writes skip the given byte count from the source, and
 * flush, close and timeout do nothing or report no timeout.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NullSink implements DataSink {
    @Override
    public final void write(DataBuffer source, long byteCount) {
        Intrinsics.checkNotNullParameter(source, "source");
        // Skipping still drains the source, so callers see their data consumed as with a real
        // sink.
        source.skip(byteCount);
    }

    @Override
    public final void flush() {
    }

    @Override
    public final SinkTimeout timeout() {
        return SinkTimeout.NONE;
    }

    @Override
    public final void close() {
    }
}
