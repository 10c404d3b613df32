/*
 * Pairs a server string with a client_ip string and moves them through kotlinx.serialization. The
 * shared $serializer's static descriptor gives server index 0 and client_ip index 1. Decoding
 * accepts the two elements in any order and tracks them in a two-bit mask. The marker constructor
 * turns that mask into the object or a MissingFieldException. Encoding writes both values through
 * write$Self in index order.
 */
package life.com.by.tvplus.server.api.models.cdn;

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
 * Keep prevents the Android shrinker from removing or renaming this class and its members.
 */
@Keep
public final class StreamerInfo {
    /**
     * Single companion used to reach the serializer statically.
     */
    public static final Companion Companion = new Companion(null);
    private final String client_ip;
    private final String server;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Always returns the same serializer instance.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Serializer singleton; its descriptor is shared and never changes after the static block.
     */
    public static final class $serializer implements GeneratedSerializer {
        private static final PluginGeneratedSerialDescriptor descriptor;
        /**
         * Initialized ahead of the static block by textual order, so the descriptor can reference
         * it.
         */
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // No generic parameters, so the empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // Element count 2 must match the addElement calls below and the length of the childSerializers
            // array.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("life.com.by.tvplus.server.api.models.cdn.StreamerInfo", INSTANCE, 2);
            // server takes index 0 and client_ip index 1; both are required.
            serialDesc.addElement("server", false);
            serialDesc.addElement("client_ip", false);
            descriptor = serialDesc;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public Object deserialize(Decoder decoder) {
            return deserializeValue(decoder);
        }

        public StreamerInfo deserializeValue(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // seen collects one bit per field read: 1 for server, 2 for client_ip.
            int seen = 0;
            String server = null;
            String client_ip = null;
            while (true) {
                // The loop runs until the decoder reports DECODE_DONE, whatever order the two keys
                // arrive in.
                int index = input.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) break;
                switch (index) {
                    case 0:
                        server = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        client_ip = input.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        break;
                    default:
                        // An index beyond 1 has no matching field and fails decoding.
                        throw new UnknownFieldException(index);
                }
            }
            // Closing the structure after the loop leaves the decoder positioned past this object.
            input.endStructure(descriptor);
            // Field presence is enforced in the marker constructor called here.
            return new StreamerInfo(seen, server, client_ip, null);
        }

        public Object patch(Decoder decoder, Object old) {
            return patch(decoder, (StreamerInfo) old);
        }

        public StreamerInfo patch(Decoder decoder, StreamerInfo old) {
            PatchNotSupported.fail();
            throw null;
        }

        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (StreamerInfo) value);
        }

        /**
         * The value and the encoder are null-checked before any output starts.
         */
        public void serialize(Encoder encoder, StreamerInfo streamerInfo) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(streamerInfo, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // write$Self emits both strings inside the structure opened just above.
            StreamerInfo.write$Self(streamerInfo, output, desc);
            output.endStructure(desc);
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Serializer list mirrors the descriptor: two strings, indices 0 and 1.
            return new KSerializer[]{stringSerializer, stringSerializer};
        }
    }

    /**
     * Null arguments throw before construction completes.
     */
    public StreamerInfo(String server, String client_ip) {
        Intrinsics.checkNotNullParameter(server, "server");
        Intrinsics.checkNotNullParameter(client_ip, "client_ip");
        this.server = server;
        this.client_ip = client_ip;
    }

    public final String getServer() {
        return this.server;
    }

    public final String getClient_ip() {
        return this.client_ip;
    }

    // Each bit of seen marks a field present in the decoded input.
    public StreamerInfo(int seen, String server, String client_ip, SerializationConstructorMarker serializationConstructorMarker) {
        // server is checked first. With seen = 2, only client_ip was read, so
        // MissingFieldException names server.
        if (1 == (seen & 1)) {
            this.server = server;
            if (2 == (seen & 2)) {
                this.client_ip = client_ip;
            } else {
                throw new MissingFieldException("client_ip");
            }
        } else {
            throw new MissingFieldException("server");
        }
    }

    /**
     * Writes server then client_ip, matching descriptor indices 0 and 1.
     */
    public static final void write$Self(StreamerInfo self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.server);
        output.encodeStringElement(serialDesc, 1, self.client_ip);
    }
}
