package unnamed;

import androidx.media3.common.TrackSelectionParameters;

/** A player whose track selection parameters the settings list reads. */
public interface PlayerControls {
    TrackSelectionParameters getTrackParameters();
}
