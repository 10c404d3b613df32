/*
 * Base activity that lazily creates a single ActivityComponentManager for component lookups. It
 * also wraps the default view model factory through HiltViewModelFactories.
 */
package unnamed;

import android.app.Activity;

import life.com.by.tvplus.screens.playerTv.PlayerTvActivity;

public abstract class InjectedActivityBase extends ComponentActivityBase implements GeneratedComponentProvider {
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public InjectedActivityBase() {
        // The cast requires every instance to be a PlayerTvActivity; constructing any other
        // subclass throws ClassCastException.
        addOnContextAvailableListener(new ContextAvailableListener((PlayerTvActivity)this, 4));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets the unlocked first read skip the lock
        // once a manager exists, and the second check under the lock stops two threads from
        // creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity)this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
