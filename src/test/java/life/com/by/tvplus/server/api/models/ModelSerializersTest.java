/*
 * Decodes fixed server JSON for a channel with one day's schedule and for a collection holding one
 * content, using the models' generated serializers. Each value is encoded back, and the two JSON
 * trees are compared. A third test drops one required field and checks that the decoding exception
 * names exactly that field.
 */
package life.com.by.tvplus.server.api.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import life.com.by.tvplus.server.api.models.sections.ChannelResponse;
import life.com.by.tvplus.server.api.models.sections.CollectionResponse;
import org.junit.Test;

/** The Java models' own serializers decode server JSON (nested Kotlin/Java models) and encode it back. */
public class ModelSerializersTest {
    /**
     * Every field is given a value so that re-encoding can reproduce the same tree. The schedule
     * holds two programmes, so index 1 in the test below picks "Noon".
     */
    private static final String CHANNEL = "{\"id\":\"ch1\",\"categoryId\":2,\"dvr\":3,\"title\":\"News\",\"icon\":\"i.png\","
            + "\"sdp\":\"sd\",\"previewScreenshot\":\"p.jpg\",\"favorite\":true,\"available\":false,\"hd\":true,"
            + "\"programsSchedule\":[{\"date\":1700000000,\"programs\":[{\"title\":\"Morning\",\"description\":\"d\","
            + "\"start\":1700000000,\"end\":1700003600},{\"title\":\"Noon\",\"description\":\"\",\"start\":1700003600,"
            + "\"end\":1700007200}]}]}";

    /**
     * "poster" is an explicit null. The tree comparison therefore also needs the encoder to write
     * that null back, which Json.Default does, since explicitNulls is on by default.
     */
    private static final String COLLECTION = "{\"title\":\"New\",\"contents\":[{\"id\":\"c1\",\"name\":\"Film\","
            + "\"originalName\":\"Film\",\"description\":\"x\",\"type\":\"film\",\"year\":2020,\"poster\":null,"
            + "\"rating\":{\"kinopoisk\":7.5,\"imdb\":7.0},\"billingInfo\":{\"type\":\"svod\",\"purchased\":false,"
            + "\"minPrice\":1.5},\"countries\":[{\"name\":\"BY\"}],\"genres\":[{\"name\":\"Drama\"}]}]}";

    /**
     * The serializer is taken as a raw KSerializer, so the decoded value is cast to whatever type
     * the caller assigns it to; that is why the warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    private static <T> T roundTrip(KSerializer serializer, String json) {
        T value = (T) Json.Default.decodeFromString(serializer, json);
        JsonElement encoded = Json.Default.encodeToJsonElement(serializer, value);
        // Both sides are compared as parsed JsonElements, so key order and whitespace in the
        // literal do not matter, only the keys and their values.
        assertEquals(Json.Default.parseToJsonElement(json), encoded);
        return value;
    }

    @Test
    public void channelWithScheduleDecodesAndEncodesBack() {
        ChannelResponse channel = roundTrip(ChannelResponse.Companion.serializer(), CHANNEL);
        assertEquals(3, channel.getDvr());
        assertEquals("Noon", channel.getProgramsSchedule().get(0).getPrograms().get(1).getTitle());
    }

    @Test
    public void collectionOfKotlinContentsWithJavaCommonResponsesDecodesAndEncodesBack() {
        CollectionResponse collection = roundTrip(CollectionResponse.Companion.serializer(), COLLECTION);
        assertEquals("Drama", collection.getContents().get(0).getGenres().get(0).getName());
    }

    @Test
    public void missingRequiredFieldIsReportedByName() {
        // "dvr" sits between other fields, so cutting out its key, value and comma still leaves
        // valid JSON.
        String withoutDvr = CHANNEL.replace("\"dvr\":3,", "");
        try {
            Json.Default.decodeFromString(ChannelResponse.Companion.serializer(), withoutDvr);
            fail("decoded without dvr");
        } catch (MissingFieldException e) {
            // A list holding exactly "dvr" shows that no other field was reported as missing.
            assertEquals(java.util.Collections.singletonList("dvr"), e.getMissingFields());
            assertTrue(e.getMessage(), e.getMessage().contains("dvr"));
        }
    }
}
