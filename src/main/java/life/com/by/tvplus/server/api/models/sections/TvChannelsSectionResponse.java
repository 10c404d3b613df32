/*
 * Holds a channels section, made of a list of CategoriesResponse and a list of ChannelsResponse,
 * and converts it to and from kotlinx.serialization form through the nested $serializer. Both
 * elements go through list serializers kept in $childSerializers at the indices the descriptor
 * assigns: 0 for categories and 1 for channels. deserialize reads the keys in any order into a bit
 * mask. The mask-checking constructor then throws MissingFieldException for whichever list is
 * absent, checking categories first.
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

import unnamed.PatchNotSupported;

@Keep
public final class TvChannelsSectionResponse {
    /**
     * Both slots are non-null because both elements are lists. Each slot's index must stay equal
     * to its addElement position.
     */
    private static final KSerializer[] $childSerializers = {new ArrayListSerializer(CategoriesResponse.Companion.serializer()), new ArrayListSerializer(ChannelsResponse.Companion.serializer())};
    public static final Companion Companion = new Companion(null);
    private final List<CategoriesResponse> categories;
    private final List<ChannelsResponse> channels;

    public static final class $serializer implements GeneratedSerializer<TvChannelsSectionResponse> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("life.com.by.tvplus.server.api.models.sections.TvChannelsSectionResponse", INSTANCE, 2);
            // Neither element is optional; leaving either key out of the input fails in the
            // constructor.
            serialDescriptor.addElement("categories", false);
            serialDescriptor.addElement("channels", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Hands back the same two list serializers, in descriptor order.
            return new KSerializer[]{TvChannelsSectionResponse.$childSerializers[0], TvChannelsSectionResponse.$childSerializers[1]};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, TvChannelsSectionResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            TvChannelsSectionResponse.write$Self(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        /**
         * Updating an existing instance from input is not offered. The method never returns a
         * value, because throw null ends it in any case.
         */
        public TvChannelsSectionResponse patch(Decoder decoder, TvChannelsSectionResponse old) {
            PatchNotSupported.fail();
            throw null;
        }

        public TvChannelsSectionResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            KSerializer[] serializers = TvChannelsSectionResponse.$childSerializers;
            // Bit 1 stands for categories and bit 2 for channels; a value of 3 means both were
            // read.
            int seen = 0;
            List categories = null;
            List channels = null;
            while (true) {
                int index = input.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) break;
                switch (index) {
                    case 0:
                        categories = (List) input.decodeSerializableElement(descriptor, 0, serializers[0], categories);
                        seen |= 1;
                        break;
                    case 1:
                        // The earlier channels value is handed to the list serializer when the key
                        // appears again.
                        channels = (List) input.decodeSerializableElement(descriptor, 1, serializers[1], channels);
                        seen |= 2;
                        break;
                    default:
                        // Any index other than 0 or 1 aborts decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            // Example: with only channels present, seen = 2, so the check for bit 1 fails first
            // and names categories.
            return new TvChannelsSectionResponse(seen, categories, channels, null);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    // seen0 holds one bit per field that was present in the decoded input
    public TvChannelsSectionResponse(int seen0, List<CategoriesResponse> categories, List<ChannelsResponse> channels, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen0 & 1) == 0) {
            throw new MissingFieldException("categories");
        } else {
            this.categories = categories;
            if ((seen0 & 2) == 0) {
                throw new MissingFieldException("channels");
            } else {
                this.channels = channels;
                return;
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer<TvChannelsSectionResponse> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final List<CategoriesResponse> getCategories() {
        return this.categories;
    }

    public final List<ChannelsResponse> getChannels() {
        return this.channels;
    }

    /**
     * Writes categories then channels unconditionally, each with the serializer at the same index
     * of $childSerializers.
     */
    public static final void write$Self(TvChannelsSectionResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        KSerializer[] serializers = $childSerializers;
        KSerializer categoriesSerializer = serializers[0];
        output.encodeSerializableElement(serialDesc, 0, categoriesSerializer, self.categories);
        KSerializer channelsSerializer = serializers[1];
        output.encodeSerializableElement(serialDesc, 1, channelsSerializer, self.channels);
    }

    /**
     * For direct construction. Either list being null makes Intrinsics throw naming that
     * parameter; the lists are stored as given, not copied.
     */
    public TvChannelsSectionResponse(List<CategoriesResponse> categories, List<ChannelsResponse> channels) {
        Intrinsics.checkNotNullParameter(categories, "categories");
        Intrinsics.checkNotNullParameter(channels, "channels");
        this.categories = categories;
        this.channels = channels;
    }
}
