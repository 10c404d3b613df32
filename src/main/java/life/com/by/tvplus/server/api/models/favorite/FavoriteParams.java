/*
 * Holds one required boolean, favorite, and pairs it with a kotlinx.serialization serializer that
 * Companion.serializer() returns. Decoding runs $serializer.deserializeValue, which reads elements
 * by index and records each one in a bit mask. It then hands the mask to the constructor that
 * takes seen, which rejects input that lacked the flag. Encoding runs $serializer.serialize, which
 * opens a structure, lets write$Self write the single element and closes it. The descriptor built
 * in the static block fixes the element name and index that both directions rely on.
 */
package life.com.by.tvplus.server.api.models.favorite;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import unnamed.PatchNotSupported;

@Keep
public final class FavoriteParams {
    public static final Companion Companion = new Companion(null);
    private final boolean favorite;

    public FavoriteParams(boolean favorite) {
        this.favorite = favorite;
    }

    public final boolean getFavorite() {
        return this.favorite;
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                    "life.com.by.tvplus.server.api.models.favorite.FavoriteParams", INSTANCE, 1);
            // Index 0 here must match case 0 in deserializeValue and the index in write$Self. The
            // false marks the element as not optional, so input without it fails instead of
            // falling back to a default.
            serialDescriptor.addElement("favorite", false);
            descriptor = serialDescriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            // One entry per descriptor element, in index order.
            return new KSerializer[]{BooleanSerializer.INSTANCE};
        }

        public Object deserialize(Decoder decoder) {
            return deserializeValue(decoder);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public Object patch(Decoder decoder, Object old) {
            return patch(decoder, (FavoriteParams) old);
        }

        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (FavoriteParams) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public FavoriteParams deserializeValue(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            int seen = 0;
            // This false is only a placeholder. If element 0 never arrives, the constructor taking
            // seen throws before the value is stored.
            boolean favorite = false;
            while (true) {
                // The loop runs until the decoder reports DECODE_DONE. An index outside the
                // descriptor reaches the default branch and throws UnknownFieldException.
                int index = input.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) break;
                switch (index) {
                    case 0:
                        favorite = input.decodeBooleanElement(descriptor, 0);
                        // This sets bit 1 << 0 for element 0. Input holding favorite = true ends
                        // with seen = 1 and passes the check. An empty structure leaves seen = 0,
                        // and the constructor throws MissingFieldException for favorite.
                        seen |= 1;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // Pairs with beginStructure above and runs only when the loop ends normally, so an
            // exception thrown while reading skips it.
            input.endStructure(descriptor);
            return new FavoriteParams(seen, favorite, null);
        }

        public FavoriteParams patch(Decoder decoder, FavoriteParams old) {
            // If fail() returns, the throw null that follows raises a NullPointerException, so
            // this method never yields a value.
            PatchNotSupported.fail();
            throw null;
        }

        public void serialize(Encoder encoder, FavoriteParams value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // write$Self gets the same descriptor, so the index it writes matches the one
            // deserializeValue reads.
            FavoriteParams.write$Self(value, output, descriptor);
            output.endStructure(descriptor);
        }

        private $serializer() {
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Every call returns the one shared $serializer instance.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    // Used by the generated serializer; each bit of "seen" marks a field that was present.
    public FavoriteParams(int seen, boolean favorite, SerializationConstructorMarker marker) {
        if ((seen & 1) == 0) {
            throw new MissingFieldException("favorite");
        }
        this.favorite = favorite;
    }

    public static final void write$Self(FavoriteParams self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // The flag is written as element 0 on every call, with no check that could skip it.
        output.encodeBooleanElement(serialDesc, 0, self.favorite);
    }
}
