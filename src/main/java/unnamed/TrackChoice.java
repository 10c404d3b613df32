package unnamed;

/** A track group as offered for selection, with which of its tracks are selected. */
public class TrackChoice {
    public final TrackGroup group;
    public final boolean[] selected;

    public TrackChoice(TrackGroup group, boolean[] selected) {
        this.group = group;
        this.selected = selected;
    }
}
