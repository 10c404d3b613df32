package unnamed;

/** The ISO chronology used when a temporal object names none. */
public final class DefaultChronology extends IsoChronology {
    public static final DefaultChronology INSTANCE = new DefaultChronology();

    private DefaultChronology() {
    }
}
