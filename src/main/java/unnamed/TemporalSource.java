package unnamed;

/** A date-time object that answers queries (IsoChronology.from asks it for its chronology). */
public interface TemporalSource {
    Object query(Object query);
}
