package unnamed;

/** Called when a transition completes (TransitionCompleter). */
public abstract class TransitionCallback {
    public abstract void onComplete();
}
