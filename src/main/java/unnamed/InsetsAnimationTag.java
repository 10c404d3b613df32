package unnamed;

/** The tag a view carries for its insets-animation callback. */
public final class InsetsAnimationTag {
    public final InsetsAnimationViewCallback callback;

    public InsetsAnimationTag(InsetsAnimationViewCallback callback) {
        this.callback = callback;
    }
}
