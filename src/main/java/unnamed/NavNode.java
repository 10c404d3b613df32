package unnamed;

/** A navigation destination as NavEntry refers to it; it has no members of its own. */
public class NavNode {
}
