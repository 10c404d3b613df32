package unnamed;

/** The state of a running insets animation passed to onProgress; it has no members of its own. */
public class InsetsAnimationState {
}
