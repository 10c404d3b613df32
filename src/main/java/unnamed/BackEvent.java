package unnamed;

/** A back gesture event passed to back callbacks; it has no members of its own. */
public class BackEvent {
}
