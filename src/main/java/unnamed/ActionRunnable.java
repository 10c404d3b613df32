package unnamed;

/** The action a RunnableListener runs when its transition ends. */
public interface ActionRunnable extends Runnable {
}
