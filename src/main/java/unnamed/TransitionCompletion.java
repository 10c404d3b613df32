package unnamed;

/** Something that finishes a transition when complete() is called (held weakly by TransitionCompleter). */
public interface TransitionCompletion {
    void complete();
}
