package io.sentry.clientreport;

import io.sentry.ILogger;
import io.sentry.b2;
import io.sentry.l1;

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
public final class b implements l1 {
    public final Date g;
    public final List h;

    public Map i;

    public b(
            final Date timestamp, final ArrayList discardedEvents) {
        this.g = timestamp;
        this.h = discardedEvents;
    }

    @Override
    public final void serialize(final b2 writer, final ILogger logger) throws IOException {
        ((io.sentry.internal.debugmeta.c) writer).b();

        ((io.sentry.internal.debugmeta.c) writer).f("timestamp");
        ((io.sentry.internal.debugmeta.c) writer).m(io.sentry.config.a.y(g));

        ((io.sentry.internal.debugmeta.c) writer).f("discarded_events");
        ((io.sentry.internal.debugmeta.c) writer).j(logger, h);

        // A null i adds nothing. Extra keys always follow the two fixed ones, in the map's
        // iteration order.
        if (i != null) {
            for (String key : (Set<String>) i.keySet()) {
                io.sentry.d.c(i, key, (io.sentry.internal.debugmeta.c) writer, key, logger);
            }
        }

        ((io.sentry.internal.debugmeta.c) writer).c();
    }
}
