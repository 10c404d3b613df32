/*
 * Makes the application component: each create call returns a new ApplicationComponentImpl over
 * the stored application.
 */
package unnamed;

import android.app.Application;

/** Creates the application component for {@link ComponentHolder}. */
public final class ComponentFactory {
    public final int kind;
    public final Application application;

    public ComponentFactory(int kind, Application application) {
        this.kind = kind;
        this.application = application;
    }

    /**
     * Callers that need one shared instance go through ComponentHolder.
     */
    public Object create() {
        return new ApplicationComponentImpl(application);
    }
}
