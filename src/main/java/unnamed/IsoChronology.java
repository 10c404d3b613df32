/*
 * Chronology type whose instances all count as equal, print as "ISO" and compare as tied; from()
 * reads a chronology out of a temporal source.
 */
package unnamed;

public abstract class IsoChronology implements Comparable {
   /**
    * Asks the temporal for CHRONOLOGY_QUERY and falls back to DefaultChronology.INSTANCE when the
    * answer is null; a null temporal fails the requireNonNull check first.
    */
   public static IsoChronology from(TemporalSource temporal) {
      TaskLog.requireNonNull(temporal, "temporal");
      IsoChronology chronology = (IsoChronology)temporal.query(TaskLog.CHRONOLOGY_QUERY);
      if(chronology == null) {
         chronology = DefaultChronology.INSTANCE;
      }

      return chronology;
   }

   // All chronologies share the "ISO" id, so any two compare as equal
   @Override
   public final int compareTo(Object other) {
      ((IsoChronology)other).getClass();
      // The cast above throws for a null or non-chronology argument before 0 is returned.
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         return other instanceof IsoChronology;
      }
   }

   @Override
   public final int hashCode() {
      return this.toString().hashCode() ^ this.getClass().hashCode();
   }

   @Override
   public final String toString() {
      return "ISO";
   }
}
