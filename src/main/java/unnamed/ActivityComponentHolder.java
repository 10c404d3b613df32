package unnamed;

import android.app.Activity;

/** Another name of {@link ActivityComponentManager}: an activity's dependency component is the app's {@link AppDependencies}. */
public final class ActivityComponentHolder implements GeneratedComponentProvider {
    private final Activity activity;

    public ActivityComponentHolder(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object generatedComponent() {
        return AppDependencies.from(activity);
    }
}
