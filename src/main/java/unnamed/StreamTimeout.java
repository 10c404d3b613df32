package unnamed;

/** A stream's timeout (okio's Timeout). */
public class StreamTimeout extends okio.Timeout {
}
