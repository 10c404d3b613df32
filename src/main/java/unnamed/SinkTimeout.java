package unnamed;

/** A sink's timeout (okio's Timeout); NONE has no deadline and no timeout. */
public class SinkTimeout extends okio.Timeout {
    public static final SinkTimeout NONE = new SinkTimeout();
}
