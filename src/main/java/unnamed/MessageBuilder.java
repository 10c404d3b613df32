package unnamed;

/** Builds a message from its encoded bytes; copy() gives a builder holding the same bytes. */
public class MessageBuilder {
    public final okio.ByteString message;

    public MessageBuilder(okio.ByteString message) {
        this.message = message;
    }

    public MessageBuilder copy() {
        return new MessageBuilder(message);
    }
}
