/*
 * Supplies the ViewModel factory for a view model created on demand. When invoked, it resolves the
 * lazy owner and uses that owner's default factory if it has one, otherwise the fragment's own
 * default factory.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** The factory producer of viewModels(): the owner's default factory, else the fragment's. */
public final class DefaultFactoryProducer implements Function0<Object> {
    private final Fragment fragment;
    private final Lazy<?> owner;
    private final int kind;

    public DefaultFactoryProducer(Fragment fragment, Lazy<?> owner, int kind) {
        this.fragment = fragment;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The lazy owner is read only when the factory is asked for, not when this producer is
        // built.
        Object value = owner.getValue();
        // An owner that does not implement HasDefaultViewModelProviderFactory falls back to the
        // fragment's factory.
        return value instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) value).getDefaultViewModelProviderFactory()
                : fragment.getDefaultViewModelProviderFactory();
    }
}
