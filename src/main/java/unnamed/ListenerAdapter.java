package unnamed;

/** Animation listener base: subclasses override onAnimationEnd(); by default it does nothing. */
public abstract class ListenerAdapter {
    public void onAnimationEnd() {
    }
}
