package unnamed;

/** A fragment's dependency component: hands out the app's {@link AppDependencies}. */
public final class FragmentInjector {
    public final AppDependencies dependencies;

    public FragmentInjector(AppDependencies dependencies) {
        this.dependencies = dependencies;
    }
}
