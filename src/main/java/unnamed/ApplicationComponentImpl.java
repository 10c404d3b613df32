package unnamed;

import android.app.Application;

/** The application component of one {@link Application}. */
public final class ApplicationComponentImpl implements ApplicationComponent {
    public final Application application;

    public ApplicationComponentImpl(Application application) {
        this.application = application;
    }
}
