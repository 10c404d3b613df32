package unnamed;

/** A source's timeout (okio's Timeout). */
public class IoTimeout extends okio.Timeout {
}
