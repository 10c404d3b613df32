package life.com.by.tvplus.screens.playerVod;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import life.com.by.tvplus.atv.R;

import unnamed.CollectionSizes;
import unnamed.DelayedPlayerUpdate;
import unnamed.Joins;
import unnamed.NullSentinel;
import unnamed.PlayerState;
import unnamed.StateHolder;
import unnamed.StreamUrl;
import unnamed.TimeConstants;
import unnamed.TimeScale;
import unnamed.TokenStorage;
import unnamed.ServerRepository;

/**
 * Holds the player state in stateFlow. stateFlowCopy is the same holder object, not a snapshot.
 */
public final class PlayerViewModel extends AndroidViewModel {
    public final Context context;
    public final ServerRepository settings;
    public final long timeoutMillis;
    public final StateHolder stateFlow;
    public final StateHolder stateFlowCopy;
    public Job progressJob;

    public PlayerViewModel(Context appContext, TokenStorage settingsStorage, ServerRepository settings) {
        super((Application) appContext);
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(settingsStorage, "settingsStorage");
        Application application = (Application) appContext;
        this.context = appContext;
        this.settings = settings;
        int i = TimeConstants.DEFAULT;
        this.timeoutMillis = NullSentinel.durationOf(TimeScale.HOURS);
        // The state starts with no content, no selected episode and position 0.
        PlayerState initialState = new PlayerState((PlayerContent) null, (PlayerContent.Episode) null, new StreamUrl("", false), 0L);
        this.stateFlow = new StateHolder(initialState);
        this.stateFlowCopy = this.stateFlow;
    }

    /**
     * Returns the ids of tracks with exactly 2 channels, in list order. Tracks with a null channel
     * count are skipped. For example, channel counts 2, 6, 2 with ids 5, 7, 9 give ids 5 and 9.
     */
    public static final String stereoTrackIds(PlayerViewModel model, List tracks) {
        model.getClass();
        ArrayList ids = new ArrayList();
        ArrayList stereoTracks = new ArrayList();
        for (Object track : tracks) {
            Integer channelsCount = ((PlayerContent.Track) track).getChannelsCount();
            if (channelsCount != null && channelsCount.intValue() == 2) {
                stereoTracks.add(track);
            }
        }
        ArrayList results = new ArrayList(CollectionSizes.sizeOf(stereoTracks));
        for (Object track : stereoTracks) {
            results.add(Boolean.valueOf(ids.add(Integer.valueOf(((PlayerContent.Track) track).getId()))));
        }
        return Joins.joinToString(ids, null, null, null, null, 63);
    }

    /**
     * Returns the ids of all tracks in list order, with no filtering.
     */
    public static final String joinTrackIds(PlayerViewModel model, List tracks) {
        model.getClass();
        ArrayList ids = new ArrayList();
        ArrayList results = new ArrayList(CollectionSizes.sizeOf(tracks));
        for (Object track : tracks) {
            results.add(Boolean.valueOf(ids.add(Integer.valueOf(((PlayerContent.Track) track).getId()))));
        }
        return Joins.joinToString(ids, null, null, null, null, 63);
    }

    /**
     * Does nothing without content. The content type is compared against localized string
     * resources. A film launches a loader for the content itself. A serial launches one only when
     * an episode is selected. Any other type launches nothing.
     */
    public final void setWatched(boolean watched) {
        StateHolder state = this.stateFlow;
        PlayerContent content = ((PlayerState) state.getValue()).content;
        if (content != null) {
            Context appContext = this.context;
            CharSequence contentType = content.getContentType();
            if (Intrinsics.areEqual(contentType, (Object) appContext.getString(R.string.content_type_film))) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayerStreamLoader(this, content, watched, null));
            }
            if (Intrinsics.areEqual(content.getContentType(), (Object) appContext.getString(R.string.content_type_serial))) {
                PlayerContent.Episode selectedEpisode = ((PlayerState) state.getValue()).selectedEpisode;
                if (selectedEpisode != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaybackUrlLoader(this, selectedEpisode, watched, null));
                }
            }
        }
    }

    /**
     * Saves the position for the current content and selected episode, which may be null. Nothing
     * is saved without content.
     */
    public final void seekTo(long positions) {
        StateHolder state = this.stateFlow;
        PlayerContent content = ((PlayerState) state.getValue()).content;
        if (content != null) {
            PlayerContent.Episode selectedEpisode = ((PlayerState) state.getValue()).selectedEpisode;
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WatchProgressSaveLauncher(this, content, selectedEpisode, positions, null));
        }
    }

    /**
     * Runs only for a serial that has content, an episode list and a selected episode. When no
     * later episode exists, the state is left unchanged.
     */
    public final void selectNextEpisode() {
        StateHolder state = this.stateFlow;
        PlayerContent content = ((PlayerState) state.getValue()).content;
        Iterable episodes = content != null ? content.getContentEpisodes() : null;
        PlayerContent.Episode selectedEpisode = ((PlayerState) state.getValue()).selectedEpisode;
        if (((PlayerState) state.getValue()).isSerial() && content != null && episodes != null && selectedEpisode != null) {
            ArrayList laterEpisodes = new ArrayList();
            for (Object element : episodes) {
                PlayerContent.Episode episode = (PlayerContent.Episode) element;
                if (episode.getEpisodeNumber() > selectedEpisode.getEpisodeNumber()) {
                    laterEpisodes.add(element);
                }
            }
            // The next episode is the one with the lowest number after the selected one.
            Iterator iterator = laterEpisodes.iterator();
            PlayerContent.Episode nextEpisode;
            if (!iterator.hasNext()) {
                nextEpisode = null;
            } else {
                Object minElement = iterator.next();
                if (!iterator.hasNext()) {
                    nextEpisode = (PlayerContent.Episode) minElement;
                } else {
                    int minNumber = ((PlayerContent.Episode) minElement).getEpisodeNumber();
                    do {
                        Object element = iterator.next();
                        int number = ((PlayerContent.Episode) element).getEpisodeNumber();
                        // The strict comparison keeps the first of equal numbers in list order.
                        // For example, selected 3 and episodes 1, 5, 4 give 4.
                        if (minNumber > number) {
                            minElement = element;
                            minNumber = number;
                        }
                    } while (iterator.hasNext());
                    nextEpisode = (PlayerContent.Episode) minElement;
                }
            }
            if (nextEpisode != null) {
                // Retries until the compare-and-set succeeds, so a state update made between the
                // read and the write is not lost.
                while (true) {
                    PlayerState oldValue = (PlayerState) state.getValue();
                    if (state.compareAndSet(oldValue, PlayerState.copyWith((PlayerState) oldValue, (PlayerContent) null, nextEpisode, (StreamUrl) null, 13))) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * The previous job is cancelled first, so repeated calls never leave two progress jobs
     * running.
     */
    /** The name the player fragment uses for {@link #setWatched}: fetch the stream URL. */
    public final void loadPricesAndOpenCard(boolean watched) {
        setWatched(watched);
    }

    /** The name the progress poller uses for {@link #seekTo}: save the position. */
    public final void saveWatchTime(long positions) {
        seekTo(positions);
    }

    /** The name the controls use for {@link #selectNextEpisode}. */
    public final void playNextEpisode() {
        selectNextEpisode();
    }

    public final void startProgressUpdates() {
        Job job = this.progressJob;
        if (job != null) {
            job.cancel(null);
        }
        this.progressJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedPlayerUpdate(this, null));
    }
}
