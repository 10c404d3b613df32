package unnamed;

import android.app.Application;
import android.content.Context;

import life.com.by.tvplus.App;

/** The app's dependency container, built once by {@link App}. */
public final class AppDependencies {
    public final Application application;

    public AppDependencies(Application application) {
        this.application = application;
    }

    public static AppDependencies from(Context context) {
        return ((App) context.getApplicationContext()).appComponent;
    }
}
