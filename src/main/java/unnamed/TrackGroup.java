package unnamed;

/** A group of tracks offered by a player (media3's TrackGroup in group); length is its track count. */
public final class TrackGroup {
    public final androidx.media3.common.TrackGroup group;
    public final int length;

    public TrackGroup(androidx.media3.common.TrackGroup group) {
        this.group = group;
        this.length = group.length;
    }
}
