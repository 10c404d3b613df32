/*
 * Holds four required strings, detail, access_token, refresh_token and payment_method, and
 * converts them to and from any kotlinx.serialization format. Companion.serializer hands out the
 * one shared $serializer, whose static descriptor fixes each field's wire name and index. Decoding
 * reads elements in whatever order the input gives, sets one bit per field found, and passes the
 * mask to the marker constructor, which rejects any input missing a field. Encoding runs begin,
 * write$Self, end, writing the fields in descriptor index order, so encoding and then decoding
 * rebuilds an equal set of values.
 */
package life.com.by.tvplus.server.api.models.auth;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.PatchNotSupported;

/**
 * Keep tells the Android shrinker to retain this class and its members.
 */
@Keep
public final class AuthResponse {
    /**
     * The one Companion instance is the static entry point for getting this type's serializer.
     */
    public static final Companion Companion = new Companion(null);
    private final String access_token;
    private final String detail;
    private final String payment_method;
    private final String refresh_token;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Every call returns the same $serializer object, so the descriptor it exposes is built
         * only once.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }

        /**
         * The marker argument is ignored; it gives this constructor a signature distinct from the
         * private no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Stateless singleton that reads and writes AuthResponse through the descriptor built in its
     * static block.
     */
    public static final class $serializer implements GeneratedSerializer {
        private static final PluginGeneratedSerialDescriptor descriptor;
        /**
         * Static initializers run in textual order, so INSTANCE already exists when the static
         * block below passes it to the descriptor.
         */
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // AuthResponse has no type parameters, so there are no parameter serializers to
            // supply.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // The last argument is the element count; it must equal the number of addElement calls below
            // and the length of the childSerializers array.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("life.com.by.tvplus.server.api.models.auth.AuthResponse", INSTANCE, 4);
            // The order of these calls fixes the indices used in deserializeValue and write$Self:
            // detail 0, access_token 1, refresh_token 2, payment_method 3; false marks each one as
            // required.
            serialDesc.addElement("detail", false);
            serialDesc.addElement("access_token", false);
            serialDesc.addElement("refresh_token", false);
            serialDesc.addElement("payment_method", false);
            descriptor = serialDesc;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public Object deserialize(Decoder decoder) {
            return deserializeValue(decoder);
        }

        public AuthResponse deserializeValue(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Bit i of seen is set when element i is read. For example, input holding only detail
            // and refresh_token ends with seen = 1 | 4 = 5.
            int seen = 0;
            String detail = null;
            String access_token = null;
            String refresh_token = null;
            String payment_method = null;
            while (true) {
                // Indices arrive in input order, not descriptor order. A repeated key overwrites
                // the earlier value and sets the same bit again.
                int index = input.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) break;
                switch (index) {
                    case 0:
                        detail = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        access_token = input.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        refresh_token = input.decodeStringElement(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        payment_method = input.decodeStringElement(descriptor, 3);
                        seen |= 8;
                        break;
                    default:
                        // Any index outside 0 to 3 cannot be mapped to a field, so decoding stops
                        // here.
                        throw new UnknownFieldException(index);
                }
            }
            // The structure must be closed only after the loop ends with DECODE_DONE, so the
            // decoder is left positioned after this object.
            input.endStructure(descriptor);
            // Passing the mask lets the marker constructor check that all four fields were
            // present.
            return new AuthResponse(seen, detail, access_token, refresh_token, payment_method, null);
        }

        public Object patch(Decoder decoder, Object old) {
            return patch(decoder, (AuthResponse) old);
        }

        public AuthResponse patch(Decoder decoder, AuthResponse old) {
            PatchNotSupported.fail();
            throw null;
        }

        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (AuthResponse) value);
        }

        /**
         * Both arguments are checked for null before any output is written.
         */
        public void serialize(Encoder encoder, AuthResponse authResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(authResponse, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // Fields are written between beginStructure and endStructure so they land inside this
            // object's structure.
            AuthResponse.write$Self(authResponse, output, desc);
            output.endStructure(desc);
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One string serializer per element, in descriptor order; the same shared instance
            // fills all four slots.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer};
        }
    }

    /**
     * Each argument is checked for null, so a null value throws before any field is assigned.
     */
    public AuthResponse(String detail, String access_token, String refresh_token, String payment_method) {
        Intrinsics.checkNotNullParameter(detail, "detail");
        Intrinsics.checkNotNullParameter(access_token, "access_token");
        Intrinsics.checkNotNullParameter(refresh_token, "refresh_token");
        Intrinsics.checkNotNullParameter(payment_method, "payment_method");
        this.detail = detail;
        this.access_token = access_token;
        this.refresh_token = refresh_token;
        this.payment_method = payment_method;
    }

    public final String getDetail() {
        return this.detail;
    }

    public final String getAccess_token() {
        return this.access_token;
    }

    public final String getRefresh_token() {
        return this.refresh_token;
    }

    public final String getPayment_method() {
        return this.payment_method;
    }

    // Each bit of seen marks a field present in the decoded input.
    public AuthResponse(int seen, String detail, String access_token, String refresh_token, String payment_method, SerializationConstructorMarker serializationConstructorMarker) {
        // Fields are checked in index order and the first missing one is reported. With seen = 5,
        // detail is stored, then bit 2 is clear, so MissingFieldException names access_token and
        // no object is returned.
        if (1 == (seen & 1)) {
            this.detail = detail;
            if (2 == (seen & 2)) {
                this.access_token = access_token;
                if (4 == (seen & 4)) {
                    this.refresh_token = refresh_token;
                    if (8 == (seen & 8)) {
                        this.payment_method = payment_method;
                    } else {
                        throw new MissingFieldException("payment_method");
                    }
                } else {
                    throw new MissingFieldException("refresh_token");
                }
            } else {
                throw new MissingFieldException("access_token");
            }
        } else {
            throw new MissingFieldException("detail");
        }
    }

    /**
     * All four fields are written every time, in the same index order the descriptor defines; none
     * are optional, so none are skipped.
     */
    public static final void write$Self(AuthResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.detail);
        output.encodeStringElement(serialDesc, 1, self.access_token);
        output.encodeStringElement(serialDesc, 2, self.refresh_token);
        output.encodeStringElement(serialDesc, 3, self.payment_method);
    }
}
