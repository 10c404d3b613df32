package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Short name of kotlinx.serialization.internal.GeneratedSerializer. The models' serializers take
 * the short encoder/decoder names; the library's calls are handed on to them.
 */
public interface gp0<T> extends kotlinx.serialization.internal.GeneratedSerializer<T>, c21<T> {
    void serialize(bd0 encoder, T value);

    T deserialize(l20 decoder);

    @Override
    default void serialize(Encoder encoder, T value) { serialize(new bd0(encoder), value); }

    @Override
    default T deserialize(Decoder decoder) { return deserialize(new l20(decoder)); }
}
