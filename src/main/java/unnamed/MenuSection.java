package unnamed;

/** Marker type of a menu section (BaseMenuSection); it has no members of its own. */
public interface MenuSection {
}
