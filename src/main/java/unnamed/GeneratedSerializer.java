package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Name of kotlinx.serialization.internal.GeneratedSerializer used by some models (same role as
 * gp0, with the encoder/decoder names unnamed.Encoder / unnamed.Decoder).
 */
public interface GeneratedSerializer<T> extends kotlinx.serialization.internal.GeneratedSerializer<T>, KSerializer<T> {
    void serialize(unnamed.Encoder encoder, T value);

    T deserialize(unnamed.Decoder decoder);

    @Override
    default void serialize(Encoder encoder, T value) { serialize(new unnamed.Encoder(encoder), value); }

    @Override
    default T deserialize(Decoder decoder) { return deserialize(new unnamed.Decoder(decoder)); }
}
