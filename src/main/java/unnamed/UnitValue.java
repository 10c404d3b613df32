package unnamed;

import kotlin.Unit;

/** Alias of kotlin.Unit.INSTANCE. */
public final class UnitValue {
    private UnitValue() {}

    public static final Unit INSTANCE = Unit.INSTANCE;
}
