/*
 * When threetenbp asks this initializer for providers, it reads TZDB.dat through this class's
 * class loader and registers it as the zone rules provider. A missing or unreadable file ends in
 * IllegalStateException.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

/** Registers the time-zone rules from the TZDB.dat that the threetenbp jar carries. */
public final class ZoneRulesLoader extends ZoneRulesInitializer {
    private static final String TZDB = "org/threeten/bp/TZDB.dat";

    private final Context context;

    public ZoneRulesLoader(Context context) {
        this.context = context;
    }

    @Override
    protected void initializeProviders() {
        // try-with-resources closes the stream after registration, and also when registration
        // throws.
        try (InputStream in = ZoneRulesLoader.class.getClassLoader().getResourceAsStream(TZDB)) {
            if (in == null) {
                throw new IllegalStateException(TZDB + " missing");
            }
            ZoneRulesProvider.registerProvider(new TzdbZoneRulesProvider(in));
        } catch (IOException e) {
            throw new IllegalStateException(TZDB + " missing", e);
        }
    }
}
