/*
 * Holds one channel entry as an immutable value and converts it to and from a
 * kotlinx.serialization encoded form through the nested $serializer. Encoding runs serialize then
 * write$Self, which writes all eleven fields in descriptor index order. Decoding runs deserialize,
 * which reads fields in whatever order the decoder yields them, records each one in a bit mask,
 * and passes everything to the mask-checking constructor. The descriptor, childSerializers,
 * $childSerializers and the seen bits all share one index numbering, from id at 0 to
 * programsSchedule at 10. Reordering or adding a field therefore means changing every one of them
 * together.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.PatchNotSupported;

@Keep
public final class ChannelResponse {
    /**
     * Indexed like the descriptor. Slots 0 to 9 are null because strings, ints and booleans are
     * read and written with direct element calls. Only slot 10 holds a serializer, the list
     * serializer for ProgramsSchedule, which childSerializers, deserialize and write$Self all take
     * from here.
     */
    private static final KSerializer[] $childSerializers = {null, null, null, null, null, null, null, null, null, null, new ArrayListSerializer(ProgramsSchedule.Companion.serializer())};
    /**
     * The single Companion, reached as ChannelResponse.Companion, hands out the shared serializer
     * instance.
     */
    public static final Companion Companion = new Companion(null);
    private final boolean available;
    private final int categoryId;
    private final int dvr;
    private final boolean favorite;
    private final boolean hd;
    private final String icon;
    private final String id;
    private final String previewScreenshot;
    private final List<ProgramsSchedule> programsSchedule;
    private final String sdp;
    private final String title;

    /**
     * A stateless singleton used through INSTANCE; every call shares the one static descriptor
     * built below.
     */
    public static final class $serializer implements GeneratedSerializer<ChannelResponse> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block. The names passed to addElement are the keys used in the
         * encoded input and output.
         */
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The count 11 must equal the number of addElement calls below. The call order fixes each
            // field's index, and both the seen0 bits and $childSerializers depend on it.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("life.com.by.tvplus.server.api.models.sections.ChannelResponse", INSTANCE, 11);
            // The false argument marks the element as not optional, so every one of the eleven
            // keys must appear in the input; the constructor's seen checks enforce this.
            serialDescriptor.addElement("id", false);
            serialDescriptor.addElement("categoryId", false);
            serialDescriptor.addElement("dvr", false);
            serialDescriptor.addElement("title", false);
            serialDescriptor.addElement("icon", false);
            serialDescriptor.addElement("sdp", false);
            serialDescriptor.addElement("previewScreenshot", false);
            serialDescriptor.addElement("favorite", false);
            serialDescriptor.addElement("available", false);
            serialDescriptor.addElement("hd", false);
            serialDescriptor.addElement("programsSchedule", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Each position must match its addElement index. For example, position 1 is
            // IntSerializer for categoryId, and position 10 reuses the list serializer from
            // $childSerializers.
            KSerializer<?> programsScheduleSerializer = ChannelResponse.$childSerializers[10];
            KSerializer<?> stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, IntSerializer.INSTANCE, IntSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer, stringSerializer, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, programsScheduleSerializer};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Wraps write$Self between beginStructure and endStructure on the same descriptor, so the
         * encoder sees one complete structure per instance.
         */
        public void serialize(Encoder encoder, ChannelResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            ChannelResponse.write$Self(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        /**
         * Updating an existing instance from input is not offered. The method never returns a
         * value, because throw null ends it even if the fail call comes back.
         */
        public ChannelResponse patch(Decoder decoder, ChannelResponse old) {
            PatchNotSupported.fail();
            throw null;
        }

        public ChannelResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            KSerializer[] serializers = ChannelResponse.$childSerializers;
            // Bit i of seen is set when element i is decoded. With all eleven keys present it ends
            // as 2047, which is eleven one bits.
            int seen = 0;
            // These starting values are used only for keys that never arrive, and in that case the
            // constructor throws before storing anything past the first missing field.
            String id = null;
            int categoryId = 0;
            int dvr = 0;
            String title = null;
            String icon = null;
            String sdp = null;
            String previewScreenshot = null;
            boolean favorite = false;
            boolean available = false;
            boolean hd = false;
            List programsSchedule = null;
            // Keys may arrive in any order. decodeElementIndex maps each key to its descriptor
            // index until it returns DECODE_DONE.
            while (true) {
                int index = input.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) break;
                switch (index) {
                    case 0:
                        id = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        categoryId = input.decodeIntElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        dvr = input.decodeIntElement(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        title = input.decodeStringElement(descriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        icon = input.decodeStringElement(descriptor, 4);
                        seen |= 16;
                        break;
                    case 5:
                        sdp = input.decodeStringElement(descriptor, 5);
                        seen |= 32;
                        break;
                    case 6:
                        previewScreenshot = input.decodeStringElement(descriptor, 6);
                        seen |= 64;
                        break;
                    case 7:
                        favorite = input.decodeBooleanElement(descriptor, 7);
                        seen |= 128;
                        break;
                    case 8:
                        available = input.decodeBooleanElement(descriptor, 8);
                        seen |= 256;
                        break;
                    case 9:
                        hd = input.decodeBooleanElement(descriptor, 9);
                        seen |= 512;
                        break;
                    case 10:
                        // The list read so far, null on first sight, is passed as the previous
                        // value, so a repeated programsSchedule key reaches the list serializer
                        // along with the earlier result.
                        programsSchedule = (List) input.decodeSerializableElement(descriptor, 10, serializers[10], programsSchedule);
                        seen |= 1024;
                        break;
                    default:
                        // Any index outside 0 to 10 aborts decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            // A missing field is not detected here but afterwards, by the constructor.
            input.endStructure(descriptor);
            // Worked case: input lacking only sdp gives seen = 2047 - 32 = 2015, so the
            // constructor's test of bit 32 throws MissingFieldException("sdp").
            return new ChannelResponse(seen, id, categoryId, dvr, title, icon, sdp, previewScreenshot, favorite, available, hd, programsSchedule, null);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    // seen0 holds one bit per field that was present in the decoded input
    public ChannelResponse(int seen0, String id, int categoryId, int dvr, String title, String icon, String sdp, String previewScreenshot, boolean favorite, boolean available, boolean hd, List<ProgramsSchedule> programsSchedule, SerializationConstructorMarker serializationConstructorMarker) {
        // Bits are tested from index 0 upward and the first clear bit throws, so if both title and
        // hd are missing only title is reported. No null checks happen here; the values are stored
        // as the decoder produced them.
        if ((seen0 & 1) == 0) {
            throw new MissingFieldException("id");
        } else {
            this.id = id;
            if ((seen0 & 2) == 0) {
                throw new MissingFieldException("categoryId");
            } else {
                this.categoryId = categoryId;
                if ((seen0 & 4) == 0) {
                    throw new MissingFieldException("dvr");
                } else {
                    this.dvr = dvr;
                    if ((seen0 & 8) == 0) {
                        throw new MissingFieldException("title");
                    } else {
                        this.title = title;
                        if ((seen0 & 16) == 0) {
                            throw new MissingFieldException("icon");
                        } else {
                            this.icon = icon;
                            if ((seen0 & 32) == 0) {
                                throw new MissingFieldException("sdp");
                            } else {
                                this.sdp = sdp;
                                if ((seen0 & 64) == 0) {
                                    throw new MissingFieldException("previewScreenshot");
                                } else {
                                    this.previewScreenshot = previewScreenshot;
                                    if ((seen0 & 128) == 0) {
                                        throw new MissingFieldException("favorite");
                                    } else {
                                        this.favorite = favorite;
                                        if ((seen0 & 256) == 0) {
                                            throw new MissingFieldException("available");
                                        } else {
                                            this.available = available;
                                            if ((seen0 & 512) == 0) {
                                                throw new MissingFieldException("hd");
                                            } else {
                                                this.hd = hd;
                                                if ((seen0 & 1024) == 0) {
                                                    throw new MissingFieldException("programsSchedule");
                                                } else {
                                                    this.programsSchedule = programsSchedule;
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Always returns the same $serializer.INSTANCE, so every caller shares one descriptor.
         */
        public final KSerializer<ChannelResponse> serializer() {
            return $serializer.INSTANCE;
        }

        /**
         * Used by the static Companion field with a null marker; the marker only gives this
         * constructor a signature distinct from the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final String getId() {
        return this.id;
    }

    public final int getCategoryId() {
        return this.categoryId;
    }

    public final int getDvr() {
        return this.dvr;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getSdp() {
        return this.sdp;
    }

    public final String getPreviewScreenshot() {
        return this.previewScreenshot;
    }

    public final boolean getFavorite() {
        return this.favorite;
    }

    public final boolean getAvailable() {
        return this.available;
    }

    public final boolean getHd() {
        return this.hd;
    }

    /**
     * Returns the stored list itself, so a caller gets the same object that was decoded or passed
     * to the constructor.
     */
    public final List<ProgramsSchedule> getProgramsSchedule() {
        return this.programsSchedule;
    }

    /**
     * Writes every element unconditionally, in index order 0 to 10, using the same indices as the
     * descriptor. Because no element is optional, nothing is skipped for default values.
     */
    public static final void write$Self(ChannelResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        KSerializer[] serializers = $childSerializers;
        output.encodeStringElement(serialDesc, 0, self.id);
        output.encodeIntElement(serialDesc, 1, self.categoryId);
        output.encodeIntElement(serialDesc, 2, self.dvr);
        output.encodeStringElement(serialDesc, 3, self.title);
        output.encodeStringElement(serialDesc, 4, self.icon);
        output.encodeStringElement(serialDesc, 5, self.sdp);
        output.encodeStringElement(serialDesc, 6, self.previewScreenshot);
        output.encodeBooleanElement(serialDesc, 7, self.favorite);
        output.encodeBooleanElement(serialDesc, 8, self.available);
        output.encodeBooleanElement(serialDesc, 9, self.hd);
        KSerializer programsScheduleSerializer = serializers[10];
        // Slot 10 is the only non-null entry in $childSerializers, so the list goes through
        // encodeSerializableElement while the other fields use typed element calls.
        output.encodeSerializableElement(serialDesc, 10, programsScheduleSerializer, self.programsSchedule);
    }

    /**
     * For code that builds instances directly. Each of the six reference parameters is
     * null-checked through Intrinsics, which throws naming that parameter; ints and booleans need
     * no check, and the list is stored as given.
     */
    public ChannelResponse(String id, int categoryId, int dvr, String title, String icon, String sdp, String previewScreenshot, boolean favorite, boolean available, boolean hd, List<ProgramsSchedule> programsSchedule) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(sdp, "sdp");
        Intrinsics.checkNotNullParameter(previewScreenshot, "previewScreenshot");
        Intrinsics.checkNotNullParameter(programsSchedule, "programsSchedule");
        this.id = id;
        this.categoryId = categoryId;
        this.dvr = dvr;
        this.title = title;
        this.icon = icon;
        this.sdp = sdp;
        this.previewScreenshot = previewScreenshot;
        this.favorite = favorite;
        this.available = available;
        this.hd = hd;
        this.programsSchedule = programsSchedule;
    }
}
