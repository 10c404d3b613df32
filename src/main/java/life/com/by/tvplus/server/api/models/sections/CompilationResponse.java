/*
 * Wraps a single required list of Compilations and converts it to and from kotlinx.serialization
 * form through the nested $serializer. write$Self writes the list as element 0. deserialize loops
 * over the incoming keys and sets bit 1 when compilations is read. The mask-checking constructor
 * throws MissingFieldException when that bit is not set.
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
public final class CompilationResponse {
    /**
     * The only entry, at index 0, is a list serializer built on the Compilations serializer.
     * childSerializers, deserialize and write$Self all share it.
     */
    private static final KSerializer[] $childSerializers = {new ArrayListSerializer(Compilations.Companion.serializer())};
    public static final Companion Companion = new Companion(null);
    private final List<Compilations> compilations;

    public static final class $serializer implements GeneratedSerializer<CompilationResponse> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("life.com.by.tvplus.server.api.models.sections.CompilationResponse", INSTANCE, 1);
            // Index 0 and not optional, so input without this key fails in the constructor.
            serialDescriptor.addElement("compilations", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{CompilationResponse.$childSerializers[0]};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, CompilationResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            CompilationResponse.write$Self(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        /**
         * Updating an existing instance from input is not offered. The method never returns a
         * value, because throw null ends it in any case.
         */
        public CompilationResponse patch(Decoder decoder, CompilationResponse old) {
            PatchNotSupported.fail();
            throw null;
        }

        public CompilationResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            KSerializer[] serializers = CompilationResponse.$childSerializers;
            // seen becomes 1 after a compilations key is read and stays 0 for an empty structure,
            // which the constructor rejects.
            int seen = 0;
            List compilations = null;
            while (true) {
                int index = input.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) break;
                switch (index) {
                    case 0:
                        // The list read so far is passed as the previous value, so a repeated key
                        // reaches the list serializer along with the earlier result.
                        compilations = (List) input.decodeSerializableElement(descriptor, 0, serializers[0], compilations);
                        seen |= 1;
                        break;
                    default:
                        // Any index other than 0 aborts decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            return new CompilationResponse(seen, compilations, null);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    // seen0 holds one bit per field that was present in the decoded input
    public CompilationResponse(int seen0, List<Compilations> compilations, SerializationConstructorMarker serializationConstructorMarker) {
        // Example: an empty object in the input leaves seen0 = 0, and this check throws.
        if ((seen0 & 1) == 0) {
            throw new MissingFieldException("compilations");
        } else {
            this.compilations = compilations;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer<CompilationResponse> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final List<Compilations> getCompilations() {
        return this.compilations;
    }

    public static final void write$Self(CompilationResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        KSerializer compilationsSerializer = $childSerializers[0];
        // Writes the list unconditionally at index 0 through the shared list serializer.
        output.encodeSerializableElement(serialDesc, 0, compilationsSerializer, self.compilations);
    }

    /**
     * For direct construction. A null list makes Intrinsics throw naming the parameter; a non-null
     * list is stored as given.
     */
    public CompilationResponse(List<Compilations> compilations) {
        Intrinsics.checkNotNullParameter(compilations, "compilations");
        this.compilations = compilations;
    }
}
