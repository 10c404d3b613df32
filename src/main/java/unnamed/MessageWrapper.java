/*
 * Message builder exposed as a message source: its byte form is the stored message, and cloning
 * delegates to copy().
 */
package unnamed;

public final class MessageWrapper extends MessageBuilder implements MessageSource {
   @Override
   public final okio.ByteString toByteString() {
      return message;
   }

   @Override
   public final Object clone() {
      return copy();
   }

   public MessageWrapper(okio.ByteString message) {
      super(message);
   }
}
