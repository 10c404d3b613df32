package unnamed;

/**
 * A current value plus a test of whether another value matches it.
 */
public interface MatchableValue {
    Object currentValue();
    boolean matches(Object value);
}
