package unnamed;

/** Something that can give its encoded bytes. */
public interface MessageSource {
    okio.ByteString toByteString();
}
