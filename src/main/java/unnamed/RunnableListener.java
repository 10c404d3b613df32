/*
 * Adapts a Runnable into a transition listener that runs it when the transition ends or is
 * cancelled; the other callbacks do nothing.
 */
package unnamed;

public final class RunnableListener implements TransitionListener {
    public final Runnable action;

    public RunnableListener(ActionRunnable action) {
        this.action = action;
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
        // Routing cancel through onTransitionEnd makes the action run on either outcome, once per
        // call of either method.
        onTransitionEnd(transition);
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        // Starting does not run the action.
    }

    @Override
    public final void onPrepare() {
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        this.action.run();
    }

    @Override
    public final void onTransitionPause(Transition transition) {
    }

    @Override
    public final void onTransitionResume(Transition transition) {
    }
}
