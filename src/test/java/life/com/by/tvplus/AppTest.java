/*
 * Starts the application under Robolectric and checks three things: start-up built the dependency
 * component, began the onCreate time span, and left threetenbp able to resolve a named zone.
 */
package life.com.by.tvplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import io.sentry.android.core.performance.AppStartMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void startBuildsDependenciesAndLoadsZoneRules() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertNotNull(app.appComponent);
        assertTrue(AppStartMetrics.getInstance().getApplicationOnCreateTimeSpan().hasStarted());
        // ZoneId.of throws unless a zone rules provider is registered, so this line already tests
        // that the rules were loaded.
        ZonedDateTime summer = ZonedDateTime.of(2020, 7, 1, 12, 0, 0, 0, ZoneId.of("Europe/Minsk"));
        // The expected offset +03:00 is 3 × 3600 = 10800 seconds.
        assertEquals(3 * 3600, summer.getOffset().getTotalSeconds());
    }
}
