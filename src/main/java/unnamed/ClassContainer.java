package unnamed;

/** A declaration container backed by a Java class (ClassReference): getJClass() gives that class. */
public interface ClassContainer {
    Class getJClass();
}
