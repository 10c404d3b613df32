package unnamed;

/** A running transition as its listeners see it; it has no members of its own. */
public class Transition {
}
