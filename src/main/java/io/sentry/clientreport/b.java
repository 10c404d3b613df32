package io.sentry.clientreport;

import io.sentry.ILogger;
import io.sentry.JsonSerializable;
import io.sentry.ObjectWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Writes one object: "timestamp", then "discarded_events", then every entry of unknown under its
 * own key.
 */
public final class b implements JsonSerializable {
    public final Date timestamp;
    public final List discardedEvents;

    public Map unknown;

    public b(
            final Date timestamp, final ArrayList discardedEvents) {
        this.timestamp = timestamp;
        this.discardedEvents = discardedEvents;
    }

    @Override
    public final void serialize(final ObjectWriter writer, final ILogger logger) throws IOException {
        writer.beginObject();

        writer.name("timestamp");
        writer.value(io.sentry.DateUtils.getTimestamp(timestamp));

        writer.name("discarded_events");
        writer.value(logger, discardedEvents);

        // A null unknown adds nothing. Extra keys always follow the two fixed ones, in the map's
        // iteration order.
        if (unknown != null) {
            for (String key : (Set<String>) unknown.keySet()) {
                writer.name(key).value(logger, unknown.get(key));
            }
        }

        writer.endObject();
    }
}
