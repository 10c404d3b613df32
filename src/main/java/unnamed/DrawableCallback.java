package unnamed;

/** The drawable a DrawableHolder measures text for (a chip drawable); it has no members of its own. */
public interface DrawableCallback {
}
