package unnamed;

import androidx.leanback.widget.PlaybackControlsRow;

/**
 * Seek callbacks that forward the user's seek actions to the player controls presenter.
 */
public final class SeekController extends SeekBase {
    public boolean wasPaused;
    public boolean seeking;
    public long startPosition;
    public long endPosition;
    public final PlayerControlsPresenter player;

    public SeekController(PlayerControlsPresenter player) {
        this.player = player;
    }

    @Override
    public final boolean isActive() {
        return player.isPlaying;
    }

    /**
     *  Handles the end of a seek; when cancelled, the player goes back to the start position.
     */
    @Override
    public final void onSeekFinished(boolean cancel) {
        PlayerControlsPresenter presenter = player;
        long seekPosition;
        // 1. Get seek position
        if (!cancel) {
            seekPosition = endPosition;
            // A negative value means no end position was recorded after onSeekStart reset it to
            // -1, so no seek is issued.
            if (seekPosition >= 0) {
                // 2. Set seek position
                PlayerEngine engine = (PlayerEngine) presenter.engine;
                if (engine.prepared) {
                    // Seeks are dropped while the engine is not prepared.
                    engine.core.seek(seekPosition, 5);
                }
            }
        } else {
            seekPosition = startPosition;
            if (seekPosition >= 0) {
                PlayerEngine engine = (PlayerEngine) presenter.engine;
                if (engine.prepared) {
                    engine.core.seek(seekPosition, 5);
                }
            }
        }
        // 3. Clear the seeking flag
        this.seeking = false;
        // Restores the paused state recorded at seek start, since onSeekStart forced playback on.
        if (wasPaused) {
            // 4. Keep the player paused and update the UI
            presenter.engine.setPlayWhenReady(false);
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
        PlayerControlsPresenter presenter = player;
        PlayerEngine engine = (PlayerEngine) presenter.engine;
        if (engine.prepared) {
            engine.core.seek(newPosition, 5);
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
        PlayerControlsPresenter presenter = player;
        // Captured before playback is forced on below, so it records whether the user was paused;
        // reordering these lines would make it always false.
        wasPaused = !presenter.engine.isPlaying();
        presenter.engine.setPlayWhenReady(true);
        // Get start position
        startPosition = presenter.engine.getPosition();
        // Reset end position
        endPosition = -1;

        presenter.beginSeek();
    }

    @Override
    public final void detach() {
    }
}
