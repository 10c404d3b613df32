package unnamed;

public final class MessageWrapper extends MessageBuilder implements MessageSource {
   @Override
   public final com.google.crypto.tink.shaded.protobuf.d toByteString() {
      return message;
   }

   @Override
   public final Object clone() {
      // Cloning delegates to copy().
      return copy();
   }

   public MessageWrapper(com.google.crypto.tink.shaded.protobuf.d message) {
      super(message);
   }
}
