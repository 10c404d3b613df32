package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Whether this process has installed its zone rules. */
public final class ThreeTenInitState {
    public static final AtomicBoolean initialized = new AtomicBoolean();

    private ThreeTenInitState() {
    }
}
