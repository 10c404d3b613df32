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
 * Writes one object: "timestamp", then "discarded_events", then every entry of i under its own
 * key.
 */
public final class b implements JsonSerializable {
    public final Date g;
    public final List h;

    public Map i;

    public b(
            final Date timestamp, final ArrayList discardedEvents) {
        this.g = timestamp;
        this.h = discardedEvents;
    }

    @Override
    public final void serialize(final ObjectWriter writer, final ILogger logger) throws IOException {
        writer.beginObject();

        writer.name("timestamp");
        writer.value(io.sentry.DateUtils.getTimestamp(g));

        writer.name("discarded_events");
        writer.value(logger, h);

        // A null i adds nothing. Extra keys always follow the two fixed ones, in the map's
        // iteration order.
        if (i != null) {
            for (String key : (Set<String>) i.keySet()) {
                writer.name(key).value(logger, i.get(key));
            }
        }

        writer.endObject();
    }
}
