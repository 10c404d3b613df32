/*
 * Holds a titled collection, made of a title string and a list of ContentsResponse items, and
 * converts it to and from kotlinx.serialization form through the nested $serializer. serialize
 * delegates to write$Self, which emits title as element 0 and contents as element 1. deserialize
 * reads the two keys in either order and marks each in a bit mask. The mask-checking constructor
 * then rejects input where either key is absent.
 */
package life.com.by.tvplus.server.api.models.sections;

import androidx.annotation.Keep;

import java.util.List;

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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.PatchNotSupported;

@Keep
public final class CollectionResponse {
    /**
     * Slot 0 is null because title is read and written with direct string calls. Slot 1 wraps the
     * ContentsResponse serializer in a list serializer.
     */
    private static final KSerializer[] $childSerializers = {null, new ArrayListSerializer(ContentsResponse.Companion.serializer())};
    public static final Companion Companion = new Companion(null);
    private final List<ContentsResponse> contents;
    private final String title;

    public static final class $serializer implements GeneratedSerializer<CollectionResponse> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("life.com.by.tvplus.server.api.models.sections.CollectionResponse", INSTANCE, 2);
            // Both elements are required, since false means not optional. The call order makes
            // title index 0 and contents index 1, matching $childSerializers and the seen bits.
            serialDescriptor.addElement("title", false);
            serialDescriptor.addElement("contents", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The order must match the descriptor: a string serializer for title at 0, then the
            // shared list serializer at 1.
            return new KSerializer[]{StringSerializer.INSTANCE, CollectionResponse.$childSerializers[1]};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, CollectionResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            CollectionResponse.write$Self(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        /**
         * Updating an existing instance from input is not offered. The method never returns a
         * value, because throw null ends it in any case.
         */
        public CollectionResponse patch(Decoder decoder, CollectionResponse old) {
            PatchNotSupported.fail();
            throw null;
        }

        public CollectionResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            KSerializer[] serializers = CollectionResponse.$childSerializers;
            // Ends as 3 when both keys were decoded; a bit left at 0 makes the constructor throw.
            int seen = 0;
            String title = null;
            List contents = null;
            while (true) {
                int index = input.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) break;
                switch (index) {
                    case 0:
                        title = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        // The earlier list, null on first sight, is passed as the previous value
                        // when a contents key repeats.
                        contents = (List) input.decodeSerializableElement(descriptor, 1, serializers[1], contents);
                        seen |= 2;
                        break;
                    default:
                        // Any index other than 0 or 1 aborts decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            // Example: input holding only title gives seen = 1, so the constructor throws
            // MissingFieldException("contents").
            return new CollectionResponse(seen, title, contents, null);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    // seen0 holds one bit per field that was present in the decoded input
    public CollectionResponse(int seen0, String title, List<ContentsResponse> contents, SerializationConstructorMarker serializationConstructorMarker) {
        // title is checked before contents, so when both are absent the exception names title.
        if ((seen0 & 1) == 0) {
            throw new MissingFieldException("title");
        } else {
            this.title = title;
            if ((seen0 & 2) == 0) {
                throw new MissingFieldException("contents");
            } else {
                this.contents = contents;
                return;
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer<CollectionResponse> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final String getTitle() {
        return this.title;
    }

    public final List<ContentsResponse> getContents() {
        return this.contents;
    }

    /**
     * Writes both elements unconditionally, title first, using the indices fixed by the
     * descriptor.
     */
    public static final void write$Self(CollectionResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        KSerializer[] serializers = $childSerializers;
        output.encodeStringElement(serialDesc, 0, self.title);
        KSerializer contentsSerializer = serializers[1];
        output.encodeSerializableElement(serialDesc, 1, contentsSerializer, self.contents);
    }

    /**
     * For direct construction. Both arguments must be non-null, or Intrinsics throws naming the
     * parameter; the list is stored as given.
     */
    public CollectionResponse(String title, List<ContentsResponse> contents) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(contents, "contents");
        this.title = title;
        this.contents = contents;
    }
}
