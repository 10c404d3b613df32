/*
 * Describes a search request: a required query and pagination, five fields that may hold null
 * (models, available, two ratings, search year), and four id lists for countries, genres, actors
 * and directors. Its kotlinx.serialization serializer treats all eleven elements as required in
 * the input, even where the value may be null. The static CHILD_SERIALIZERS array supplies list
 * serializers at indices 7 to 10, which childSerializers, deserializeValue and write$Self read by
 * index. Decoding builds a bit mask of the elements seen, and the constructor taking seen turns
 * any gap into MissingFieldException. Encoding writes every element in index order.
 */
package life.com.by.tvplus.server.api.models.search;

import androidx.annotation.Keep;

import java.util.List;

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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.PatchNotSupported;

@Keep
public final class SearchParams {
    public static final Companion Companion = new Companion(null);
    // Only the list fields need their own serializers; the others are resolved in $serializer.
    private static final KSerializer[] CHILD_SERIALIZERS;

    private final String query;
    private final String models;
    private final Boolean available;
    private final Pagination pagination;
    private final Rating kinopoiskRating;
    private final Rating imdbRating;
    private final SearchYear searchYear;
    /**
     * The four id lists must be non-null when built through the public constructor. Nothing
     * rejects an empty list.
     */
    private final List<Long> countriesIds;
    private final List<Long> genresIds;
    private final List<Long> actorsIds;
    private final List<Long> directorsIds;

    static {
        LongSerializer longSerializer;
        // Slots 0 to 6 stay null, and every reader only indexes 7 to 10. Those four slots hold
        // separate ArrayListSerializer instances that share one LongSerializer. A new list field
        // needs a slot at its own element index here.
        CHILD_SERIALIZERS = new KSerializer[]{null, null, null, null, null, null,
                null, new ArrayListSerializer(longSerializer = LongSerializer.INSTANCE), new ArrayListSerializer(longSerializer),
                new ArrayListSerializer(longSerializer), new ArrayListSerializer(longSerializer)};
    }

    /**
     * The five parameters skipped by the checks below (models, available, both ratings,
     * searchYear) are the same five that go through getNullable in childSerializers. Keep the two sets
     * in step when adding or moving a field.
     */
    public SearchParams(String query, String models, Boolean available,
                        Pagination pagination, Rating kinopoiskRating, Rating imdbRating,
                        SearchYear searchYear, List<Long> countriesIds, List<Long> genresIds,
                        List<Long> actorsIds, List<Long> directorsIds) {
        // A null in any of these six parameters throws before any field is assigned.
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(pagination, "pagination");
        Intrinsics.checkNotNullParameter(countriesIds, "countriesIds");
        Intrinsics.checkNotNullParameter(genresIds, "genresIds");
        Intrinsics.checkNotNullParameter(actorsIds, "actorsIds");
        Intrinsics.checkNotNullParameter(directorsIds, "directorsIds");
        this.query = query;
        this.models = models;
        this.available = available;
        this.pagination = pagination;
        this.kinopoiskRating = kinopoiskRating;
        this.imdbRating = imdbRating;
        this.searchYear = searchYear;
        this.countriesIds = countriesIds;
        this.genresIds = genresIds;
        this.actorsIds = actorsIds;
        this.directorsIds = directorsIds;
    }

    public final List<Long> getActorsIds() {
        return this.actorsIds;
    }

    public final Boolean getAvailable() {
        return this.available;
    }

    public final List<Long> getCountriesIds() {
        return this.countriesIds;
    }

    public final List<Long> getDirectorsIds() {
        return this.directorsIds;
    }

    public final List<Long> getGenresIds() {
        return this.genresIds;
    }

    public final Rating getImdbRating() {
        return this.imdbRating;
    }

    public final Rating getKinopoiskRating() {
        return this.kinopoiskRating;
    }

    public final String getModels() {
        return this.models;
    }

    public final Pagination getPagination() {
        return this.pagination;
    }

    public final String getQuery() {
        return this.query;
    }

    public final SearchYear getSearchYear() {
        return this.searchYear;
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                    "life.com.by.tvplus.server.api.models.search.SearchParams", INSTANCE, 11);
            // This order, from 0 for query to 10 for directorsIds, fixes the switch cases, the
            // mask bits and the indices in write$Self. The false makes each element required, the
            // nullable ones included, so such an element must still appear in the input even when
            // its value is null.
            serialDescriptor.addElement("query", false);
            serialDescriptor.addElement("models", false);
            serialDescriptor.addElement("available", false);
            serialDescriptor.addElement("pagination", false);
            serialDescriptor.addElement("kinopoiskRating", false);
            serialDescriptor.addElement("imdbRating", false);
            serialDescriptor.addElement("searchYear", false);
            serialDescriptor.addElement("countriesIds", false);
            serialDescriptor.addElement("genresIds", false);
            serialDescriptor.addElement("actorsIds", false);
            serialDescriptor.addElement("directorsIds", false);
            descriptor = serialDescriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            // Only indices 7 to 10 are read from the shared array. The other slots of the returned
            // array are filled with serializers built below.
            KSerializer[] serializers = SearchParams.CHILD_SERIALIZERS;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // getNullable lets the element carry a null value. query stays on the plain string
            // serializer because it may not be null.
            KSerializer modelsSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer availableSerializer = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
            // One rating serializer backs both rating slots. Each slot passes it through getNullable
            // separately.
            KSerializer ratingSerializer = Rating.Companion.serializer();
            KSerializer kinopoiskRatingSerializer = BuiltinSerializersKt.getNullable(ratingSerializer);
            KSerializer imdbRatingSerializer = BuiltinSerializersKt.getNullable(ratingSerializer);
            KSerializer searchYearSerializer = BuiltinSerializersKt.getNullable(SearchYear.Companion.serializer());
            KSerializer countriesIdsSerializer = serializers[7];
            KSerializer genresIdsSerializer = serializers[8];
            KSerializer actorsIdsSerializer = serializers[9];
            KSerializer directorsIdsSerializer = serializers[10];
            // Array positions must equal descriptor indices. Slot 3 is the plain Pagination
            // serializer, the only non-nullable one among indices 1 to 6.
            return new KSerializer[]{stringSerializer, modelsSerializer, availableSerializer,
                    Pagination.Companion.serializer(), kinopoiskRatingSerializer, imdbRatingSerializer,
                    searchYearSerializer, countriesIdsSerializer, genresIdsSerializer, actorsIdsSerializer,
                    directorsIdsSerializer};
        }

        public Object deserialize(Decoder decoder) {
            return deserializeValue(decoder);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public Object patch(Decoder decoder, Object old) {
            return patch(decoder, (SearchParams) old);
        }

        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (SearchParams) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public SearchParams deserializeValue(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // This is the same array write$Self reads, so list elements are decoded and encoded by
            // the same serializer instances.
            KSerializer[] serializers = SearchParams.CHILD_SERIALIZERS;
            int seen = 0;
            // Each local holds null until its element is read. For the five nullable fields a
            // decoded value can also be null, so the mask, not the value, decides whether an
            // element was present.
            String query = null;
            String models = null;
            Boolean available = null;
            Pagination pagination = null;
            Rating kinopoiskRating = null;
            Rating imdbRating = null;
            SearchYear searchYear = null;
            List countriesIds = null;
            List genresIds = null;
            List actorsIds = null;
            List directorsIds = null;
            while (true) {
                int index = input.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) break;
                switch (index) {
                    case 0:
                        query = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        // decodeNullableSerializableElement accepts an explicit null, and the bit
                        // is set either way, so a null models still counts as present.
                        models = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, models);
                        seen |= 2;
                        break;
                    case 2:
                        available = (Boolean) input.decodeNullableSerializableElement(descriptor, 2, BooleanSerializer.INSTANCE, available);
                        seen |= 4;
                        break;
                    case 3:
                        // Pagination is read with the non-nullable call, matching its plain
                        // serializer in childSerializers.
                        pagination = (Pagination) input.decodeSerializableElement(descriptor, 3, Pagination.Companion.serializer(), pagination);
                        seen |= 8;
                        break;
                    case 4:
                        kinopoiskRating = (Rating) input.decodeNullableSerializableElement(descriptor, 4, Rating.Companion.serializer(), kinopoiskRating);
                        seen |= 16;
                        break;
                    case 5:
                        imdbRating = (Rating) input.decodeNullableSerializableElement(descriptor, 5, Rating.Companion.serializer(), imdbRating);
                        seen |= 32;
                        break;
                    case 6:
                        searchYear = (SearchYear) input.decodeNullableSerializableElement(descriptor, 6, SearchYear.Companion.serializer(), searchYear);
                        seen |= 64;
                        break;
                    case 7:
                        // The list decoded so far goes in as the previous value, so a repeated
                        // countriesIds element is given the earlier list.
                        countriesIds = (List) input.decodeSerializableElement(descriptor, 7, serializers[7], countriesIds);
                        seen |= 128;
                        break;
                    case 8:
                        genresIds = (List) input.decodeSerializableElement(descriptor, 8, serializers[8], genresIds);
                        seen |= 256;
                        break;
                    case 9:
                        actorsIds = (List) input.decodeSerializableElement(descriptor, 9, serializers[9], actorsIds);
                        seen |= 512;
                        break;
                    case 10:
                        directorsIds = (List) input.decodeSerializableElement(descriptor, 10, serializers[10], directorsIds);
                        // Bits run 1 << index, from 1 for query up to 1024 for directorsIds. A
                        // request missing only actorsIds ends with 2047 - 512 = 1535 and fails at
                        // the actorsIds check.
                        seen |= 1024;
                        break;
                    default:
                        // An index above 10 aborts decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            // All eleven values are passed in element order, and the final null fills the marker
            // parameter.
            return new SearchParams(seen, query, models, available, pagination, kinopoiskRating, imdbRating, searchYear, countriesIds, genresIds, actorsIds, directorsIds, null);
        }

        public SearchParams patch(Decoder decoder, SearchParams old) {
            // If fail() returns, the throw null that follows raises a NullPointerException, so
            // this never returns a result.
            PatchNotSupported.fail();
            throw null;
        }

        public void serialize(Encoder encoder, SearchParams value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            SearchParams.write$Self(value, output, descriptor);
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
    public SearchParams(int seen, String query, String models,
                        Boolean available, Pagination pagination, Rating kinopoiskRating,
                        Rating imdbRating, SearchYear searchYear, List<Long> countriesIds, List<Long> genresIds,
                        List<Long> actorsIds, List<Long> directorsIds, SerializationConstructorMarker marker) {
        // All eleven elements are required, including the five handled through getNullable. With every
        // field present the mask is 0x7FF = 2047. A mask of 0x7F7 lacks bit 0x8 and fails on
        // "pagination".
        if ((seen & 0x1) == 0x0) {
            // When several elements are absent, the lowest index is reported. For example, 0x7FC
            // lacks query and models, and the exception names query.
            throw new MissingFieldException("query");
        }
        this.query = query;
        // Only presence is tested, not the value, so a null models passes once bit 0x2 is set.
        if ((seen & 0x2) == 0x0) {
            throw new MissingFieldException("models");
        }
        this.models = models;
        if ((seen & 0x4) == 0x0) {
            throw new MissingFieldException("available");
        }
        this.available = available;
        if ((seen & 0x8) == 0x0) {
            throw new MissingFieldException("pagination");
        }
        this.pagination = pagination;
        if ((seen & 0x10) == 0x0) {
            throw new MissingFieldException("kinopoiskRating");
        }
        this.kinopoiskRating = kinopoiskRating;
        if ((0x20 & seen) == 0x0) {
            throw new MissingFieldException("imdbRating");
        }
        this.imdbRating = imdbRating;
        if ((seen & 0x40) == 0x0) {
            throw new MissingFieldException("searchYear");
        }
        this.searchYear = searchYear;
        // Bit 0x80 is element 7. From here on, the list bits 0x80, 0x100, 0x200 and 0x400 line up
        // with CHILD_SERIALIZERS indices 7 to 10.
        if ((seen & 0x80) == 0x0) {
            throw new MissingFieldException("countriesIds");
        }
        this.countriesIds = countriesIds;
        if ((seen & 0x100) == 0x0) {
            throw new MissingFieldException("genresIds");
        }
        this.genresIds = genresIds;
        if ((seen & 0x200) == 0x0) {
            throw new MissingFieldException("actorsIds");
        }
        this.actorsIds = actorsIds;
        if ((seen & 0x400) == 0x0) {
            throw new MissingFieldException("directorsIds");
        }
        this.directorsIds = directorsIds;
    }

    public static final void write$Self(final SearchParams searchParams, final CompositeEncoder compositeEncoder, final SerialDescriptor serialDescriptor) {
        // Decoding reads the same static array, so the id lists round-trip through identical
        // serializers.
        final KSerializer[] childSerializers = SearchParams.CHILD_SERIALIZERS;
        compositeEncoder.encodeStringElement(serialDescriptor, 0, searchParams.query);
        // Nullable elements are handed to encodeNullableSerializableElement with the plain
        // serializer, even when the value is null. Whether a null is actually emitted depends on
        // the format.
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, searchParams.models);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, BooleanSerializer.INSTANCE, searchParams.available);
        // Pagination is element 3 and has no getNullable step. It is written directly with its own
        // serializer.
        KSerializer paginationSerializer = Pagination.Companion.serializer();
        compositeEncoder.encodeSerializableElement(serialDescriptor, 3, paginationSerializer, searchParams.pagination);
        KSerializer ratingSerializer = Rating.Companion.serializer();
        // One Rating serializer instance serves both rating slots, as in childSerializers.
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, ratingSerializer, searchParams.kinopoiskRating);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, ratingSerializer, searchParams.imdbRating);
        KSerializer searchYearSerializer = SearchYear.Companion.serializer();
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, searchYearSerializer, searchParams.searchYear);
        KSerializer countriesIdsSerializer = childSerializers[7];
        // The id lists use the non-nullable call, which pairs with decodeSerializableElement on
        // the reading side.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 7, countriesIdsSerializer, searchParams.countriesIds);
        KSerializer genresIdsSerializer = childSerializers[8];
        compositeEncoder.encodeSerializableElement(serialDescriptor, 8, genresIdsSerializer, searchParams.genresIds);
        KSerializer actorsIdsSerializer = childSerializers[9];
        compositeEncoder.encodeSerializableElement(serialDescriptor, 9, actorsIdsSerializer, searchParams.actorsIds);
        KSerializer directorsIdsSerializer = childSerializers[10];
        // directorsIds is the last element, at index 10. The caller in serialize closes the
        // structure after this returns.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 10, directorsIdsSerializer, searchParams.directorsIds);
    }
}
