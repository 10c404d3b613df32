package life.com.by.tvplus.server.api.models.search;

import androidx.annotation.Keep;

import java.util.List;

import kotlinx.serialization.MissingFieldException;

import unnamed.ArrayListSerializer;
import unnamed.BooleanSerializer;
import unnamed.CompositeEncoder;
import unnamed.DefaultConstructorMarker;
import unnamed.Decoder;
import unnamed.Encoder;
import unnamed.GeneratedSerializer;
import unnamed.Intrinsics;
import unnamed.KSerializer;
import unnamed.LongSerializer;
import unnamed.PluginGeneratedSerialDescriptor;
import unnamed.PrimitiveSerialDescriptor;
import unnamed.SerializationConstructorMarker;
import unnamed.SerialDescriptor;
import unnamed.StringSerializer;
import unnamed.bd1;
import unnamed.vp0;
import unnamed.xt2;

/**
 * Kept so shrinking neither removes nor renames the class or the member names the serial form
 * uses.
 */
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
    private final List<Long> countriesIds;
    private final List<Long> genresIds;
    private final List<Long> actorsIds;
    private final List<Long> directorsIds;

    static {
        LongSerializer longSerializer;
        // The array has 11 slots, one per element. Slots 0 to 6 stay null. Slots 7 to 10 hold list
        // serializers for countriesIds, genresIds, actorsIds and directorsIds, all built on one
        // LongSerializer. childSerializers and write$Self read these four by index, so moving a
        // list field means moving its slot too.
        CHILD_SERIALIZERS = new KSerializer[]{null, null, null, null, null, null,
                null, new ArrayListSerializer(longSerializer = LongSerializer.h), new ArrayListSerializer(longSerializer),
                new ArrayListSerializer(longSerializer), new ArrayListSerializer(longSerializer)};
    }

    /**
     * The five parameters skipped by the checks below (models, available, both ratings,
     * searchYear) are the same five that go through vp0.r in childSerializers. Keep the two sets
     * in step when adding or moving a field.
     */
    public SearchParams(String query, String models, Boolean available,
                        Pagination pagination, Rating kinopoiskRating, Rating imdbRating,
                        SearchYear searchYear, List<Long> countriesIds, List<Long> genresIds,
                        List<Long> actorsIds, List<Long> directorsIds) {
        Intrinsics.l(query, "query");
        Intrinsics.l(pagination, "pagination");
        Intrinsics.l(countriesIds, "countriesIds");
        Intrinsics.l(genresIds, "genresIds");
        Intrinsics.l(actorsIds, "actorsIds");
        Intrinsics.l(directorsIds, "directorsIds");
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
            // Element count 11 must equal the names below. The order gives each field its bit in
            // the field-mask constructor, from query 0x1 to directorsIds 0x400, and its slot in
            // childSerializers.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                    "life.com.by.tvplus.server.api.models.search.SearchParams", INSTANCE, 11);
            serialDescriptor.f("query", false);
            serialDescriptor.f("models", false);
            serialDescriptor.f("available", false);
            serialDescriptor.f("pagination", false);
            serialDescriptor.f("kinopoiskRating", false);
            serialDescriptor.f("imdbRating", false);
            serialDescriptor.f("searchYear", false);
            serialDescriptor.f("countriesIds", false);
            serialDescriptor.f("genresIds", false);
            serialDescriptor.f("actorsIds", false);
            serialDescriptor.f("directorsIds", false);
            descriptor = serialDescriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            // The four list serializers come from the shared static array, so serializing and
            // deserializing use the same instances. The other slots are built here on each call.
            KSerializer[] serializers = SearchParams.CHILD_SERIALIZERS;
            StringSerializer stringSerializer = StringSerializer.h;
            KSerializer modelsSerializer = vp0.r(stringSerializer);
            KSerializer availableSerializer = vp0.r(BooleanSerializer.h);
            // One rating serializer backs both rating slots. Each slot passes it through vp0.r
            // separately.
            Rating.$serializer ratingSerializer = Rating.$serializer.INSTANCE;
            KSerializer kinopoiskRatingSerializer = vp0.r(ratingSerializer);
            KSerializer imdbRatingSerializer = vp0.r(ratingSerializer);
            KSerializer searchYearSerializer = vp0.r(SearchYear.$serializer.INSTANCE);
            KSerializer countriesIdsSerializer = serializers[7];
            KSerializer genresIdsSerializer = serializers[8];
            KSerializer actorsIdsSerializer = serializers[9];
            KSerializer directorsIdsSerializer = serializers[10];
            // Slot order must match the descriptor: query, models, available, pagination, the two
            // ratings, searchYear, then the four id lists.
            return new KSerializer[]{stringSerializer, modelsSerializer, availableSerializer,
                    Pagination.$serializer.INSTANCE, kinopoiskRatingSerializer, imdbRatingSerializer,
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
            return bd1.d;
        }

        public SearchParams deserializeValue(Decoder decoder) {
            Intrinsics.l(decoder, "decoder");
            getDescriptor();
            decoder.a();
            // Reads list serializers from the same static array as childSerializers and
            // write$Self.
            KSerializer[] serializers = SearchParams.CHILD_SERIALIZERS;
            throw null;
        }

        public SearchParams patch(Decoder decoder, SearchParams old) {
            xt2.G();
            throw null;
        }

        public void serialize(Encoder encoder, SearchParams value) {
            Intrinsics.l(encoder, "encoder");
            Intrinsics.l(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            encoder.a();
            SearchParams.write$Self(value, null, descriptor);
            throw null;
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
        // All eleven elements are required, including the five handled through vp0.r. With every
        // field present the mask is 0x7FF = 2047. A mask of 0x7F7 lacks bit 0x8 and fails on
        // "pagination".
        if ((seen & 0x1) == 0x0) {
            throw new MissingFieldException("query");
        }
        this.query = query;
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
        // The operands are swapped here, but this is the same bit test as the other checks.
        if ((0x20 & seen) == 0x0) {
            throw new MissingFieldException("imdbRating");
        }
        this.imdbRating = imdbRating;
        if ((seen & 0x40) == 0x0) {
            throw new MissingFieldException("searchYear");
        }
        this.searchYear = searchYear;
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
        // The list fields use slots 7 to 10 of the shared array, the same indexes childSerializers
        // reads.
        final KSerializer[] childSerializers = SearchParams.CHILD_SERIALIZERS;
        String query = searchParams.query;
        compositeEncoder.d();
        PrimitiveSerialDescriptor stringDescriptor = StringSerializer.g;
        compositeEncoder.g();
        PrimitiveSerialDescriptor booleanDescriptor = BooleanSerializer.g;
        compositeEncoder.g();
        // Pagination is element 3 and has no vp0.r step. It is written directly with its own
        // serializer.
        Pagination.$serializer paginationSerializer = Pagination.$serializer.INSTANCE;
        compositeEncoder.a();
        Rating.$serializer ratingSerializer = Rating.$serializer.INSTANCE;
        compositeEncoder.g();
        compositeEncoder.g();
        SearchYear.$serializer searchYearSerializer = SearchYear.$serializer.INSTANCE;
        compositeEncoder.g();
        // From here on, each id list is written in the order countries, genres, actors, directors,
        // matching elements 7 to 10.
        KSerializer countriesIdsSerializer = childSerializers[7];
        compositeEncoder.a();
        KSerializer genresIdsSerializer = childSerializers[8];
        compositeEncoder.a();
        KSerializer actorsIdsSerializer = childSerializers[9];
        compositeEncoder.a();
        KSerializer directorsIdsSerializer = childSerializers[10];
        compositeEncoder.a();
    }
}
