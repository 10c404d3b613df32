/*
 * Holds one section as three strings and a nullable Integer type, and converts it to and from
 * kotlinx.serialization form through the nested $serializer. All four keys are required, but type
 * may carry null: it is read and written through the nullable serializer calls, while the strings
 * use direct string calls. deserialize collects keys in any order into a bit mask, and the
 * mask-checking constructor throws for the lowest-indexed absent key. There is no
 * $childSerializers array; IntSerializer is referenced directly wherever type is handled.
 */
package life.com.by.tvplus.server.api.models.sections;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.PatchNotSupported;

@Keep
public final class SectionResponse {
    public static final Companion Companion = new Companion(null);
    private final String iconWhite;
    private final String id;
    private final String title;
    private final Integer type;

    public static final class $serializer implements GeneratedSerializer<SectionResponse> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("life.com.by.tvplus.server.api.models.sections.SectionResponse", INSTANCE, 4);
            // These are required elements in index order 0 to 3, and the seen bits 1, 2, 4 and 8
            // follow this order.
            serialDescriptor.addElement("id", false);
            serialDescriptor.addElement("title", false);
            serialDescriptor.addElement("iconWhite", false);
            serialDescriptor.addElement("type", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer<?> stringSerializer = StringSerializer.INSTANCE;
            // getNullable wraps IntSerializer so that element 3 accepts a null value. Positions
            // match the addElement order.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, SectionResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            SectionResponse.write$Self(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        /**
         * Updating an existing instance from input is not offered. The method never returns a
         * value, because throw null ends it in any case.
         */
        public SectionResponse patch(Decoder decoder, SectionResponse old) {
            PatchNotSupported.fail();
            throw null;
        }

        public SectionResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // With all four keys present, seen ends as 15.
            int seen = 0;
            String id = null;
            String title = null;
            String iconWhite = null;
            Integer type = null;
            while (true) {
                int index = input.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) break;
                switch (index) {
                    case 0:
                        id = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        title = input.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        iconWhite = input.decodeStringElement(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        // A key that is present with a null value still sets bit 8, so null passes
                        // the constructor's check; only an absent key fails.
                        type = (Integer) input.decodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, type);
                        seen |= 8;
                        break;
                    default:
                        // Any index outside 0 to 3 aborts decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            return new SectionResponse(seen, id, title, iconWhite, type, null);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    // seen0 holds one bit per field that was present in the decoded input
    public SectionResponse(int seen0, String id, String title, String iconWhite, Integer type, SerializationConstructorMarker serializationConstructorMarker) {
        // Checks id, title, iconWhite and type in that order. For example, seen0 = 11 (bits 1, 2
        // and 8) lacks bit 4, so it throws MissingFieldException("iconWhite").
        if ((seen0 & 1) == 0) {
            throw new MissingFieldException("id");
        } else {
            this.id = id;
            if ((seen0 & 2) == 0) {
                throw new MissingFieldException("title");
            } else {
                this.title = title;
                if ((seen0 & 4) == 0) {
                    throw new MissingFieldException("iconWhite");
                } else {
                    this.iconWhite = iconWhite;
                    if ((seen0 & 8) == 0) {
                        throw new MissingFieldException("type");
                    } else {
                        this.type = type;
                        return;
                    }
                }
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer<SectionResponse> serializer() {
            // Always returns the same $serializer.INSTANCE.
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getIconWhite() {
        return this.iconWhite;
    }

    /**
     * May return null, either from the direct constructor or from a null value in the decoded
     * input.
     */
    public final Integer getType() {
        return this.type;
    }

    /**
     * Writes all four elements unconditionally. type goes through
     * encodeNullableSerializableElement, so a null type is encoded as a null value rather than
     * skipped.
     */
    public static final void write$Self(SectionResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.id);
        output.encodeStringElement(serialDesc, 1, self.title);
        output.encodeStringElement(serialDesc, 2, self.iconWhite);
        output.encodeNullableSerializableElement(serialDesc, 3, IntSerializer.INSTANCE, self.type);
    }

    /**
     * type is not passed to Intrinsics.checkNotNullParameter, so null is accepted for it, unlike the three strings.
     */
    public SectionResponse(String id, String title, String iconWhite, Integer type) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(iconWhite, "iconWhite");
        this.id = id;
        this.title = title;
        this.iconWhite = iconWhite;
        this.type = type;
    }
}
