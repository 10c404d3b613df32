package unnamed;

/** Holds the executor (or owner object) its users cast to the type they need. */
public class ExecutorHolder {
    public final Object executor;

    public ExecutorHolder(Object executor) {
        this.executor = executor;
    }
}
