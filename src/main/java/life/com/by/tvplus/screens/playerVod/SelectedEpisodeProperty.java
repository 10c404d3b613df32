/*
 * Kotlin property reference that reads selectedEpisode from a PlayerState. Its single INSTANCE is
 * paired with EpisodeSelectionListener in ExoVideoFragment's list of watched properties.
 */
package life.com.by.tvplus.screens.playerVod;

import kotlin.jvm.internal.PropertyReference1Impl;
import unnamed.PlayerState;

public final class SelectedEpisodeProperty extends PropertyReference1Impl {
    public static final SelectedEpisodeProperty INSTANCE;

    @Override
    public final Object get(Object state) {
        return ((PlayerState) state).selectedEpisode;
    }

    static {
        // The name and JVM signature describe PlayerState.getSelectedEpisode for reflection.
        INSTANCE = new SelectedEpisodeProperty(PlayerState.class, "selectedEpisode", "getSelectedEpisode()Llife/com/by/tvplus/screens/playerVod/PlayerContent$Episode;");
    }

    public SelectedEpisodeProperty(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
