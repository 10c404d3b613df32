package unnamed;

/** Something that hands out the dependency component of its scope (the app, an activity, a fragment). */
public interface GeneratedComponentProvider {
    Object generatedComponent();
}
