/*
 * Application entry point that records the app start time, builds the dependency component once,
 * installs the ThreeTen zone rules loader once per process, and then signals that creation is
 * finished. The order inside onCreate matters: the start timestamp is read first so the recorded
 * span covers everything after it, and the post-create signal comes last.
 */
package life.com.by.tvplus;

import android.app.Application;
import android.os.SystemClock;

import io.sentry.android.core.performance.AppStartMetrics;
import io.sentry.android.core.performance.TimeSpan;

import org.threeten.bp.zone.ZoneRulesInitializer;

import unnamed.AppDependencies;
import unnamed.ApplicationComponentImpl;
import unnamed.ComponentFactory;
import unnamed.ComponentHolder;
import unnamed.ComponentManager;
import unnamed.GeneratedComponentProvider;
import unnamed.ThreeTenInitState;
import unnamed.ZoneRulesLoader;

public final class App extends Application implements ComponentManager, GeneratedComponentProvider {
    public boolean componentInitialized = false;
    public final ComponentHolder componentProvider =
            new ComponentHolder(
                    new ComponentFactory(
                            12,
                            this));
    public AppDependencies appComponent;

    public final void initComponent() {
        // The flag stops the component from being built twice, but super.onCreate below runs on
        // every call, outside the guard.
        if (!componentInitialized) {
            componentInitialized = true;
            ((ApplicationComponentImpl) componentProvider.generatedComponent()).getClass();
            appComponent = new AppDependencies(this);
        }

        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentProvider.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // Read before any other work so the start span includes component and zone rules setup.
        long startElapsedRealtimeMillis = SystemClock.uptimeMillis();
        AppStartMetrics performanceInstance = AppStartMetrics.getInstance();
        TimeSpan appStart = performanceInstance.getApplicationOnCreateTimeSpan();
        if (appStart.hasNotStarted()) {
            // Record the app start time only once.
            appStart.setStartedAt(startElapsedRealtimeMillis);
            performanceInstance.registerApplicationForegroundCheck(this);
        }

        initComponent();
        // getAndSet(true) on the shared flag returns false only for the first caller in the
        // process, so the loader is installed at most once.
        if (!ThreeTenInitState.initialized.getAndSet(true)) {
            ZoneRulesLoader zoneRulesLoader = new ZoneRulesLoader(this);
            // Install the loader; throws if the rules were already initialized or another
            // initializer got there first.
            ZoneRulesInitializer.setInitializer(zoneRulesLoader);
        }
        AppStartMetrics.onApplicationPostCreate(this);
    }
}
