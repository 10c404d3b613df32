package life.com.by.tvplus;

import android.app.Application;
import android.os.SystemClock;

import io.sentry.android.core.performance.e;
import io.sentry.android.core.performance.f;

import java.util.concurrent.atomic.AtomicReference;

import org.threeten.bp.zone.ZoneRulesInitializer;

import unnamed.AppDependencies;
import unnamed.ApplicationComponent;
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

    /**
     * Calls super.onCreate() itself, so it must run exactly once, from onCreate. Any other caller
     * runs the base onCreate a second time.
     */
    public final void initComponent() {
        e staticMetrics = e.t;
        // uptimeMillis does not advance during deep sleep.
        long startElapsedRealtimeMillis = SystemClock.uptimeMillis();

        e performanceInstance = e.c();
        f appStart = performanceInstance.k;
        if (appStart.i == 0) {
            // Record the app start time only once.
            appStart.d(startElapsedRealtimeMillis);
            performanceInstance.g(this);
        }


        // The component is built at most once per instance. generatedComponent() is called here
        // only for its side effect; its result is discarded.
        if (!componentInitialized) {
            componentInitialized = true;
            ((ApplicationComponentImpl) (ApplicationComponent) componentProvider.generatedComponent()).getClass();
            appComponent = new AppDependencies();
        }

        super.onCreate();

        e.d(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentProvider.generatedComponent();
    }

    @Override
    public final void onCreate() {
        e staticMetrics = e.t;
        long startElapsedRealtimeMillis = SystemClock.uptimeMillis();
        e performanceInstance = e.c();
        f appStart = performanceInstance.k;
        if (appStart.i == 0) {
            // Record the app start time only once.
            appStart.d(startElapsedRealtimeMillis);
            performanceInstance.g(this);
        }

        // Application.onCreate runs inside this call, after the start time above has been
        // recorded.
        initComponent();
        App application = this;
        // getAndSet makes the zone rules setup run once per process, even if onCreate runs again.
        if (!ThreeTenInitState.initialized.getAndSet(true)) {
            ZoneRulesLoader zoneRulesLoader = new ZoneRulesLoader(application);
            // Throws if ZoneRulesInitializer.a is already true, before b is touched.
            if (ZoneRulesInitializer.a.get()) {
                throw new IllegalStateException("Already initialized");
            }
            AtomicReference initializerRef = ZoneRulesInitializer.b;
            // Install the loader unless another initializer got there first.
            while (!initializerRef.compareAndSet(null, zoneRulesLoader)) {
                // compareAndSet(null, ...) fails only while b is non-null, so this normally
                // throws. The loop repeats only if b went back to null in between.
                if (initializerRef.get() != null) {
                    throw new IllegalStateException("Initializer was already set, possibly with a default during initialization");
                }
            }
        }
        // e.d(this) also ran at the end of initComponent, so it runs twice per onCreate.
        e.d(this);
    }
}
