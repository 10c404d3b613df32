package unnamed;

/** The application's side of {@link GeneratedComponentProvider}: it owns the app component. */
public interface ComponentManager extends GeneratedComponentProvider {
}
