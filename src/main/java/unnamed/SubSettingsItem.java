package unnamed;

/** One track offered in the player's sub-settings list: its group, its index in the group and its label. */
public class SubSettingsItem {
    public final TrackChoice track;
    public final int index;
    public final String label;

    public SubSettingsItem(TrackChoice track, int index, String label) {
        this.track = track;
        this.index = index;
        this.label = label;
    }
}
