package unnamed;

/**
 * Hands out track ids: generateNewId() moves to the next id, then trackId is the track id and
 * formatId its format id ("prefix/id"); maybeThrowUninitializedError() throws until
 * generateNewId() was called once.
 */
public final class TrackIdGenerator {
    private final String prefix;
    private final int firstId;
    private final int increment;
    public int trackId = Integer.MIN_VALUE;
    public String formatId;

    public TrackIdGenerator(int programNumber, int firstId, int increment) {
        this.prefix = programNumber != Integer.MIN_VALUE ? programNumber + "/" : "";
        this.firstId = firstId;
        this.increment = increment;
    }

    public void generateNewId() {
        trackId = trackId == Integer.MIN_VALUE ? firstId : trackId + increment;
        formatId = prefix + trackId;
    }

    public void maybeThrowUninitializedError() {
        if (trackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before the ids are read.");
        }
    }
}
