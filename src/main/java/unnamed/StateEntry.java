/*
 * Pairs a StateHolder reference with a value; both fields are public and start null.
 */
package unnamed;

public final class StateEntry {
    public StateHolder stateRef;
    public Object value;
}
