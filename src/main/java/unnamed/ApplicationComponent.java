package unnamed;

/** The application-wide component; App keeps its dependencies in {@link AppDependencies}. */
public interface ApplicationComponent {
}
