package unnamed;

/** A back-press callback; only enabled callbacks handle back events. */
public class BackCallback {
    public boolean enabled;
}
