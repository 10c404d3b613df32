/*
 * Carries two required booleans, purchased and active, together with the kotlinx.serialization
 * serializer that reads and writes them. $serializer.deserializeValue records each element it
 * meets in a two-bit mask and passes the mask to the constructor taking seen. That constructor
 * throws MissingFieldException for whichever flag is absent, and encoding goes through write$Self.
 * Element order is purchased then active, the same as the public constructor's parameters but not
 * the order in which the fields are declared.
 */
package life.com.by.tvplus.server.api.models.profile;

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
public final class PurchaseResponse {
    public static final Companion Companion = new Companion(null);
    private final boolean active;
    private final boolean purchased;

    /**
     * Parameter order purchased, active matches element indices 0 and 1, not the order the fields
     * are declared in. Swapping two boolean arguments here compiles silently.
     */
    public PurchaseResponse(boolean purchased, boolean active) {
        this.purchased = purchased;
        this.active = active;
    }

    public final boolean getActive() {
        return this.active;
    }

    public final boolean getPurchased() {
        return this.purchased;
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                    "life.com.by.tvplus.server.api.models.profile.PurchaseResponse", INSTANCE, 2);
            // Index 0 is purchased and index 1 is active, and the switch in deserializeValue and
            // write$Self both rely on this order. The false marks both elements as required.
            serialDescriptor.addElement("purchased", false);
            serialDescriptor.addElement("active", false);
            descriptor = serialDescriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] serializers = new KSerializer[2];
            // The chained assignment puts the same BooleanSerializer instance into both slots.
            serializers[1] = serializers[0] = BooleanSerializer.INSTANCE;
            return serializers;
        }

        public Object deserialize(Decoder decoder) {
            return deserializeValue(decoder);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public Object patch(Decoder decoder, Object old) {
            return patch(decoder, (PurchaseResponse) old);
        }

        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (PurchaseResponse) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public PurchaseResponse deserializeValue(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            int seen = 0;
            // Both locals start as false, but an absent element is caught by the constructor
            // taking seen, so these defaults never reach an instance.
            boolean purchased = false;
            boolean active = false;
            while (true) {
                int index = input.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) break;
                switch (index) {
                    case 0:
                        purchased = input.decodeBooleanElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        active = input.decodeBooleanElement(descriptor, 1);
                        // The bits are 1 for purchased and 2 for active, so complete input yields
                        // seen = 3. Input with only purchased yields 1, and the constructor then
                        // throws for active.
                        seen |= 2;
                        break;
                    default:
                        // An index other than 0 or 1 ends decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            return new PurchaseResponse(seen, purchased, active, null);
        }

        public PurchaseResponse patch(Decoder decoder, PurchaseResponse old) {
            // If fail() returns, the throw null that follows raises a NullPointerException, so no
            // value is ever returned.
            PatchNotSupported.fail();
            throw null;
        }

        public void serialize(Encoder encoder, PurchaseResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            PurchaseResponse.write$Self(value, output, descriptor);
            output.endStructure(descriptor);
        }

        private $serializer() {
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    // Used by the generated serializer; each bit of "seen" marks a field that was present.
    public PurchaseResponse(int seen, boolean purchased, boolean active,
                            SerializationConstructorMarker marker) {
        // purchased is checked before active, so when both are absent (seen = 0) the exception
        // names purchased.
        if ((seen & 1) == 0) {
            throw new MissingFieldException("purchased");
        }
        this.purchased = purchased;
        if ((seen & 2) == 0) {
            throw new MissingFieldException("active");
        }
        this.active = active;
    }

    public static final void write$Self(PurchaseResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Both flags are written on every call, in index order.
        output.encodeBooleanElement(serialDesc, 0, self.purchased);
        output.encodeBooleanElement(serialDesc, 1, self.active);
    }
}
