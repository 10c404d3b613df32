/*
 * Holds a MessageDigest together with an okio Timeout created per instance, which timeout()
 * returns each time; no bytes reach the digest here.
 */
package unnamed;

import java.security.MessageDigest;
import okio.Timeout;

public final class DigestStream implements TimedStream {
	public final MessageDigest messageDigest;
	public final Timeout timeout;

	public DigestStream(MessageDigest messageDigest) {
		this.timeout = new Timeout();
		this.messageDigest = messageDigest;
	}

	@Override
	public final Timeout timeout() {
		return this.timeout;
	}
}
