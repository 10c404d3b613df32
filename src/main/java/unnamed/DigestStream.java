package unnamed;

import java.security.MessageDigest;

public final class DigestStream implements TimedStream {
	public final MessageDigest messageDigest;
	public final StreamTimeout timeout;

	public DigestStream(MessageDigest messageDigest) {
		this.timeout = new StreamTimeout();
		this.messageDigest = messageDigest;
	}

	@Override
	public final StreamTimeout timeout() {
		return this.timeout;
	}
}
