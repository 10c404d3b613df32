package unnamed;

/** A time source; DEFAULT is the system clock (media3's Clock.DEFAULT). */
public final class Clock {
    public static final Clock DEFAULT = new Clock(androidx.media3.common.util.Clock.DEFAULT);

    public final androidx.media3.common.util.Clock source;

    public Clock(androidx.media3.common.util.Clock source) {
        this.source = source;
    }
}
