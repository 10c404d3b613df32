/*
 * Wraps one required name string and serializes it with kotlinx.serialization.
 * Companion.serializer returns the shared $serializer, whose descriptor has the single element
 * name at index 0. Decoding sets bit 1 when name is read, and the marker constructor throws
 * MissingFieldException if the input ended without it. Encoding writes name through write$Self
 * inside one structure.
 */
package life.com.by.tvplus.server.api.models.common;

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
 * Keep keeps this class and its members through Android shrinking.
 */
@Keep
public final class CommonResponse {
    /**
     * Static handle used to fetch the serializer.
     */
    public static final Companion Companion = new Companion(null);
    private final String name;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the one shared serializer instance.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Serializer singleton with a fixed, one-element descriptor.
     */
    public static final class $serializer implements GeneratedSerializer {
        private static final PluginGeneratedSerialDescriptor descriptor;
        /**
         * Assigned before the static block runs, so the descriptor receives the finished instance.
         */
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // Element count 1 must match the single addElement call below and the one-entry
            // childSerializers array.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("life.com.by.tvplus.server.api.models.common.CommonResponse", INSTANCE, 1);
            // name is element 0 and is required.
            serialDesc.addElement("name", false);
            descriptor = serialDesc;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public Object deserialize(Decoder decoder) {
            return deserializeValue(decoder);
        }

        public CommonResponse deserializeValue(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Only bit 1 is used; it stays 0 if the input has no name key.
            int seen = 0;
            String name = null;
            while (true) {
                // An empty object yields DECODE_DONE on the first call, so the loop exits with
                // seen still 0.
                int index = input.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) break;
                switch (index) {
                    case 0:
                        name = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    default:
                        // Any index other than 0 cannot be mapped and aborts decoding.
                        throw new UnknownFieldException(index);
                }
            }
            // Ends the structure before the presence check, so a missing name still leaves the
            // input consumed.
            input.endStructure(descriptor);
            // An empty object (seen = 0) fails in the constructor called here.
            return new CommonResponse(seen, name, null);
        }

        public Object patch(Decoder decoder, Object old) {
            return patch(decoder, (CommonResponse) old);
        }

        public CommonResponse patch(Decoder decoder, CommonResponse old) {
            PatchNotSupported.fail();
            throw null;
        }

        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (CommonResponse) value);
        }

        /**
         * Null encoder or value throws before beginStructure.
         */
        public void serialize(Encoder encoder, CommonResponse commonResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(commonResponse, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // Writes the name element between the structure markers.
            CommonResponse.write$Self(commonResponse, output, desc);
            output.endStructure(desc);
        }

        @Override
        public KSerializer[] childSerializers() {
            // One string serializer for the single name element.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }
    }

    /**
     * A null name throws immediately.
     */
    public CommonResponse(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    // Each bit of seen marks a field present in the decoded input.
    public CommonResponse(int seen, String name, SerializationConstructorMarker serializationConstructorMarker) {
        // If the single bit is clear, construction throws instead of leaving name null.
        if (1 == (seen & 1)) {
            this.name = name;
        } else {
            throw new MissingFieldException("name");
        }
    }

    /**
     * name is always written at index 0 with no default-value skip.
     */
    public static final void write$Self(CommonResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.name);
    }
}
