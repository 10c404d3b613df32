package unnamed;

/** An action run later (DispatchRunnable kind 19). */
public interface DeferredAction {
    void execute();
}
