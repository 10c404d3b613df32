package unnamed;

import androidx.leanback.widget.PlaybackControlsRow;
import androidx.media3.common.Player;

/**
 * Seek callbacks that forward the user's seek actions to the player controls presenter.
 */
public final class SeekController extends SeekBase {
    public boolean wasPaused;
    public boolean seeking;
    public long startPosition;
    public long endPosition;
    public final PlayerControlsPresenter presenter;

    public SeekController(PlayerControlsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean isActive() {
        return presenter.seekEnabled;
    }

    /**
     *  Handles the end of a seek; when cancelled, the player goes back to the start position.
     */
    @Override
    public final void onSeekFinished(boolean cancel) {
        long seekPosition;
        if (!cancel) {
            seekPosition = endPosition;
            // A negative value means no end position was recorded after onSeekStart reset it to
            // -1, so no seek is issued.
            if (seekPosition >= 0) {
                PlayerEngine engine = presenter.engine;
                if (engine.prepared) {
                    // Seeks are dropped while the engine is not prepared.
                    engine.core.seek(seekPosition, Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM);
                }
            }
        } else {
            seekPosition = startPosition;
            if (seekPosition >= 0) {
                PlayerEngine engine = presenter.engine;
                if (engine.prepared) {
                    engine.core.seek(seekPosition, Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM);
                }
            }
        }
        this.seeking = false;
        // Restores the paused state recorded at seek start, since onSeekStart forced playback on.
        if (wasPaused) {
            // Keep the player paused and update the UI
            presenter.engine.setProgressUpdatingEnabled(false);
            presenter.updateProgress();
        } else {
            presenter.finishSeek();
        }
    }

    /**
     *  Handles a situation when a user seeks to a player position.
     */
    @Override
    public final void seekTo(long newPosition) {
        PlayerEngine engine = presenter.engine;
        if (engine.prepared) {
            engine.core.seek(newPosition, Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM);
        }
        PlaybackControlsRow row = presenter.getControlsRow();
        if (row != null) {
            row.setCurrentPosition(newPosition);
        }
    }

    /**
     *  Handles the start of a seek.
     */
    @Override
    public final void onSeekStart() {
        seeking = true;
        // Captured before playback is forced on below, so it records whether the user was paused;
        // reordering these lines would make it always false.
        wasPaused = !presenter.engine.isPlaying();
        presenter.engine.setProgressUpdatingEnabled(true);
        startPosition = presenter.engine.getPosition();
        endPosition = -1;

        presenter.beginSeek();
    }

    @Override
    public final void detach() {
    }
}
