/*
 * Exposes the creation extras and the factory used to build default view models.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

public interface DefaultViewModelOwner {
    CreationExtras getDefaultViewModelCreationExtras();

    ViewModelFactory getDefaultViewModelProviderFactory();
}
