/*
 * Carries a username and password pair and serializes it with kotlinx.serialization. The shared
 * $serializer's descriptor gives username index 0 and password index 1. On decode, a bit mask
 * records which of the two fields appeared, and the marker constructor throws for whichever is
 * absent. On encode, write$Self writes both strings in index order between the begin and end of
 * one structure. Both values must be non-null.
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
 * Keep asks the Android shrinker to retain this class and its members.
 */
@Keep
public final class LoginParams {
    /**
     * Static access point to the type's serializer.
     */
    public static final Companion Companion = new Companion(null);
    private final String password;
    private final String username;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the single $serializer rather than creating a new one on each call.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Holds no per-call state, so one instance is shared by all callers.
     */
    public static final class $serializer implements GeneratedSerializer {
        private static final PluginGeneratedSerialDescriptor descriptor;
        /**
         * Created before the static block runs, so the descriptor constructor receives a non-null
         * INSTANCE.
         */
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // Element count 2 must match the addElement calls below and the length of the childSerializers
            // array.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("life.com.by.tvplus.server.api.models.auth.LoginParams", INSTANCE, 2);
            // Call order sets the indices: username is 0, password is 1. Both are marked as not
            // optional.
            serialDesc.addElement("username", false);
            serialDesc.addElement("password", false);
            descriptor = serialDesc;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public Object deserialize(Decoder decoder) {
            return deserializeValue(decoder);
        }

        public LoginParams deserializeValue(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Bit 1 means username was read and bit 2 means password was read. Input with both
            // fields gives seen = 3.
            int seen = 0;
            String username = null;
            String password = null;
            while (true) {
                // The decoder may return the two indices in either order, for example password
                // before username.
                int index = input.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) break;
                switch (index) {
                    case 0:
                        username = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        password = input.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        break;
                    default:
                        // Only indices 0 and 1 exist; any other value from the decoder ends
                        // decoding with an error.
                        throw new UnknownFieldException(index);
                }
            }
            // endStructure runs after DECODE_DONE and before the mask is checked, so an incomplete
            // object still consumes its input.
            input.endStructure(descriptor);
            // The mask is validated in the marker constructor, not here.
            return new LoginParams(seen, username, password, null);
        }

        public Object patch(Decoder decoder, Object old) {
            return patch(decoder, (LoginParams) old);
        }

        public LoginParams patch(Decoder decoder, LoginParams old) {
            PatchNotSupported.fail();
            throw null;
        }

        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (LoginParams) value);
        }

        /**
         * Null checks run before beginStructure, so a null value writes nothing.
         */
        public void serialize(Encoder encoder, LoginParams loginParams) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(loginParams, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // write$Self writes both fields between the structure markers.
            LoginParams.write$Self(loginParams, output, desc);
            output.endStructure(desc);
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Two entries, one per descriptor element, in index order.
            return new KSerializer[]{stringSerializer, stringSerializer};
        }
    }

    /**
     * Either argument being null throws at once.
     */
    public LoginParams(String username, String password) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        this.username = username;
        this.password = password;
    }

    public final String getUsername() {
        return this.username;
    }

    public final String getPassword() {
        return this.password;
    }

    // Each bit of seen marks a field present in the decoded input.
    public LoginParams(int seen, String username, String password, SerializationConstructorMarker serializationConstructorMarker) {
        // username is tested first, so input missing both fields (seen = 0) reports username. With
        // seen = 1, username is stored and password is reported missing.
        if (1 == (seen & 1)) {
            this.username = username;
            if (2 == (seen & 2)) {
                this.password = password;
            } else {
                throw new MissingFieldException("password");
            }
        } else {
            throw new MissingFieldException("username");
        }
    }

    /**
     * Writes username at index 0, then password at index 1, with no check for default values.
     */
    public static final void write$Self(LoginParams self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.username);
        output.encodeStringElement(serialDesc, 1, self.password);
    }
}
