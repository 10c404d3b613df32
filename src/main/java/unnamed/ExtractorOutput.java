package unnamed;

/** Where an extractor puts its tracks: track(id, type) gives the output of track id. */
public interface ExtractorOutput {
    TrackOutput track(int id, int type);
}
