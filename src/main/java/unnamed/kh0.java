package unnamed;

/** Where an extractor puts its tracks: q(id, type) gives the output of track id. */
public interface kh0 {
    li2 q(int id, int type);
}
