package unnamed;

import android.content.Context;

/** The player controls that show a sub-settings list: its player, context, and how a track choice is applied. */
public abstract class SubSettingsHost {
    public PlayerHost player;

    public abstract Context getContext();

    /** Selects track index of group on the player. */
    public abstract void selectTrack(TrackGroup group, int index);
}
