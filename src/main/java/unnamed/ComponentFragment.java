/*
 * Gives a fragment a component manager that stands in as its Context and layout inflater context,
 * and injects the fragment once when it is attached. Both onAttach overloads call
 * ensureComponentManager before generatedComponent, and the injected flag turns any later attach
 * into a no-op. The Activity overload first checks that a re-attach uses the same activity as the
 * existing manager. generatedComponent builds its holder lazily under componentLock, so the first
 * caller on any thread creates it and every later caller shares it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.common.base.Preconditions;
import life.com.by.tvplus.screens.grid.GridScreen;

public abstract class ComponentFragment extends BaseFragment implements GeneratedComponentProvider {
    public dagger.hilt.android.internal.managers.a componentManager;
    /**
     * Volatile so the unlocked first check in generatedComponent sees a fully built holder without
     * taking componentLock.
     */
    public volatile FragmentComponentHolder component;
    /**
     * Captured once, when the manager is created, so getContext can still return the manager after
     * the base context goes away.
     */
    public boolean hasContext;
    /**
     * Set before injection runs, so re-entering onAttach never injects twice.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        FragmentInjector injector = (FragmentInjector) generatedComponent();
        GridScreen screen = (GridScreen) this;
        injector.getClass();
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new dagger.hilt.android.internal.managers.a(super.getContext(), this);
            this.hasContext = ContextUtils.isAvailable(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only when there is no base context now and none was seen when the manager was
        // built; otherwise the manager is created if needed and returned in place of the raw
        // context.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call builds a fresh manager from the inflater, so the cloned inflater's context is
        // the manager rather than the parent's context.
        return inflater.cloneInContext(new dagger.hilt.android.internal.managers.a(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check inside the lock stops two threads that both saw
        // null from creating two holders.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentHolder(this);
                }
            }
        }
        return this.component.get();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.a manager = this.componentManager;
        // Passes on the first attach because manager is still null; later attaches must resolve to
        // the same activity or checkState throws IllegalStateException.
        Preconditions.checkState(manager == null || FragmentComponentHolder.findActivity(manager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        FragmentInjector injector = (FragmentInjector) generatedComponent();
        GridScreen screen = (GridScreen) this;
        injector.getClass();
    }
}
