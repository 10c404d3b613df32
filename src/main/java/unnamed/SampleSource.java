package unnamed;

/** The stream a renderer reads samples from; skipData skips to the position (us) and returns the count skipped. */
public interface SampleSource {
    int skipData(long positionUs);
}
