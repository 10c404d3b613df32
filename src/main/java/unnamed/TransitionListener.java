/*
 * Transition life-cycle callbacks: start, end, cancel, pause and resume receive the transition;
 * onPrepare and onRelease take none.
 */
package unnamed;

/** Listens to a transition's life cycle (RunnableListener). */
public interface TransitionListener {
    void onTransitionStart(Transition transition);

    void onTransitionEnd(Transition transition);

    void onTransitionCancel(Transition transition);

    void onTransitionPause(Transition transition);

    void onTransitionResume(Transition transition);

    void onPrepare();

    void onRelease();
}
