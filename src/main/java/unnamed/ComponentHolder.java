/*
 * Creates the component lazily and returns that same object on every later call.
 */
package unnamed;

/** Holds the application component, created by its factory on first use. */
public final class ComponentHolder implements GeneratedComponentProvider {
    private final ComponentFactory factory;
    private volatile Object component;

    public ComponentHolder(ComponentFactory factory) {
        this.factory = factory;
    }

    @Override
    public Object generatedComponent() {
        // Double-checked: the volatile field lets later reads skip the lock, and the inner check
        // stops racing threads from calling create twice.
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    component = factory.create();
                }
            }
        }
        return component;
    }
}
