/*
 * Supplies an activity's generated component: the app-wide AppDependencies held by its App, not a
 * per-activity object.
 */
package unnamed;

import android.app.Activity;

/** An activity's dependency component: the app's {@link AppDependencies}. */
public final class ActivityComponentManager implements GeneratedComponentProvider {
    private final Activity activity;

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object generatedComponent() {
        // Looked up anew on each call; nothing is cached here.
        return AppDependencies.from(activity);
    }
}
