package unnamed;

/** Insets bounds whose value starts at the given number (InsetsAnimationHelper.ZERO_DEFAULTS uses 0). */
public final class ZeroDefaults {
    public final int value;

    public ZeroDefaults(int value) {
        this.value = value;
    }
}
