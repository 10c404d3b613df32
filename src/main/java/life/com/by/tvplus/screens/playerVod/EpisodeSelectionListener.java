/*
 * Reacts to a change of the selected episode in the player state. It stores the episode's progress
 * on the fragment, rewrites the playback glue's description line and, for playable episodes, asks
 * the view model for a stream URL. ExoVideoFragment registers it with SelectedEpisodeProperty in
 * onViewCreated; a null episode changes nothing.
 */
package life.com.by.tvplus.screens.playerVod;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import life.com.by.tvplus.atv.R;

import unnamed.VodPlaybackGlue;

public final class EpisodeSelectionListener extends Lambda implements Function1 {
    public final ExoVideoFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        String episodePart;
        PlayerContent.Episode episode = (PlayerContent.Episode) obj;
        if (episode != null) {
            // The episode's saved progress becomes the fragment's progressMillis, which onStop
            // later overwrites with the live seeker position.
            fragment.progressMillis = episode.getProgress();
            if (episode.isAvailable()) {
                episodePart = episode.getEpisodeName().length() > 0 ? " \u2022 " + episode.getEpisodeName() : "";
            } else {
                String notAvailable = fragment.getString(R.string.episode_not_avaliable);
                Intrinsics.checkNotNull(notAvailable);
                episodePart = notAvailable;
            }
            // Serials show the title, the formatted episode number and the name part, e.g.
            // contentTitle + " • " + the episode string for 3 + " • Pilot". Other types show only
            // the name part.
            if (Intrinsics.areEqual(fragment.contentType, fragment.getString(R.string.content_type_serial))) {
                VodPlaybackGlue controls = fragment.controls;
                if (controls != null) {
                    controls.setDescription(fragment.contentTitle + " \u2022 " + fragment.getString(R.string.episode, episode.getEpisodeNumber()) + episodePart);
                }
            } else {
                VodPlaybackGlue controls = fragment.controls;
                if (controls != null) {
                    controls.setDescription(episodePart);
                }
            }
            // Only available episodes ask for their stream URL.
            if (episode.isAvailable()) {
                fragment.getViewModel().loadStreamUrl(false);
            }
        }
        return Unit.INSTANCE;
    }

    public EpisodeSelectionListener(ExoVideoFragment exoVideoFragment) {
        super(1);
        this.fragment = exoVideoFragment;
    }
}
