package unnamed;

/** Alias of a state precondition; hands on to guava's Preconditions. */
public final class StateChecks {
    private StateChecks() {}

    public static void checkState(boolean expression, Object message) { com.google.common.base.Preconditions.checkState(expression, message); }
}
