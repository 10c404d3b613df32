package unnamed;

/** The tag a view carries for its insets-animation callback. */
public final class InsetsAnimationTag {
    public final ContentInfoBuilder callback;

    public InsetsAnimationTag(ContentInfoBuilder callback) {
        this.callback = callback;
    }
}
