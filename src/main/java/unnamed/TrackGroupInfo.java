package unnamed;

/** A group of tracks as the player offers it: its track type, whether it is supported and whether one of its tracks is selected. */
public interface TrackGroupInfo {
    int getType();

    boolean isSupported();

    boolean isSelected();
}
