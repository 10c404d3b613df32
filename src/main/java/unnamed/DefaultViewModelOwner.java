package unnamed;

/**
 * Supplies the default creation extras and factory used for view models.
 */
public interface DefaultViewModelOwner {
    ViewModelExtras getDefaultViewModelCreationExtras();

    ViewModelFactory getDefaultViewModelProviderFactory();
}
