/*
 * Owns the player state for VOD playback and launches the coroutines that fetch stream URLs, save
 * watch progress and run the stream refresh task. State lives in stateFlow and is read through
 * getValue, and playNextEpisode changes it with a compare-and-set loop. Every launch uses the view
 * model scope, so pending loaders and the refresh job end with the view model. ExoVideoFragment
 * drives the calls: loadStreamUrl on episode selection, saveWatchTime on stop, and scheduling or
 * cancelling streamRefreshJob on resume and pause.
 */
package life.com.by.tvplus.screens.playerVod;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import life.com.by.tvplus.atv.R;

import unnamed.Durations;
import unnamed.PlayerState;
import unnamed.StateHolder;
import unnamed.StreamRefreshTask;
import unnamed.StreamUrl;
import unnamed.TokenStorage;
import unnamed.ServerRepository;

/**
 * Holds the player state in stateFlow.
 */
public final class PlayerViewModel extends AndroidViewModel {
    public final Context context;
    public final ServerRepository repository;
    /**
     * No method of this class reads this value; StreamRefreshTask is given the view model itself.
     */
    public final long streamRefreshMillis;
    public final StateHolder stateFlow;
    /**
     * scheduleStreamRefresh cancels and replaces this job, and ExoVideoFragment.onPause cancels
     * it.
     */
    public Job streamRefreshJob;

    public PlayerViewModel(Context appContext, TokenStorage settingsStorage, ServerRepository repository) {
        super((Application) appContext);
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(settingsStorage, "settingsStorage");
        this.context = appContext;
        this.repository = repository;
        this.streamRefreshMillis = Durations.durationOf(DurationUnit.HOURS);
        // The state starts with no content and no selected episode, so loadStreamUrl,
        // saveWatchTime and playNextEpisode do nothing until content is set.
        this.stateFlow = new StateHolder(new PlayerState(null, null, new StreamUrl("", false), 0L));
    }

    /**
     * Joins, comma separated, the ids of tracks with exactly two channels, and skips tracks with a
     * null count, as video tracks have. Example: ids 5 (2 ch), 7 (6 ch) and 9 (2 ch) give "5, 9",
     * and no match gives an empty string.
     */
    public static final String stereoTrackIds(List tracks) {
        ArrayList ids = new ArrayList();
        ArrayList stereoTracks = new ArrayList();
        for (Object track : tracks) {
            Integer channelsCount = ((PlayerContent.Track) track).getChannelsCount();
            if (channelsCount != null && channelsCount.intValue() == 2) {
                stereoTracks.add(track);
            }
        }
        for (Object track : stereoTracks) {
            ids.add(((PlayerContent.Track) track).getId());
        }
        // A limit of -1 means no truncation, so the "..." marker is never added.
        return CollectionsKt.joinToString(ids, ", ", "", "", -1, "...", null);
    }

    /**
     * Joins every track id the same way, regardless of channel count.
     */
    public static final String joinTrackIds(List tracks) {
        ArrayList ids = new ArrayList();
        for (Object track : tracks) {
            ids.add(((PlayerContent.Track) track).getId());
        }
        return CollectionsKt.joinToString(ids, ", ", "", "", -1, "...", null);
    }

    /**
     * Fetches the stream URL; keepPosition is true on the hourly refresh. Does nothing without
     * content. The content type is compared against localized string
     * resources. A film launches a loader for the content itself. A serial launches one only when
     * an episode is selected. Any other type launches nothing.
     */
    public final void loadStreamUrl(boolean keepPosition) {
        StateHolder state = this.stateFlow;
        PlayerContent content = state.getValue().content;
        if (content != null) {
            Context appContext = this.context;
            if (Intrinsics.areEqual(content.getContentType(), appContext.getString(R.string.content_type_film))) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayerStreamLoader(this, content, keepPosition, null));
            }
            if (Intrinsics.areEqual(content.getContentType(), appContext.getString(R.string.content_type_serial))) {
                PlayerContent.Episode selectedEpisode = state.getValue().selectedEpisode;
                if (selectedEpisode != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaybackUrlLoader(this, selectedEpisode, keepPosition, null));
                }
            }
        }
    }

    public final void saveWatchTime(long positionMs) {
        StateHolder state = this.stateFlow;
        PlayerContent content = state.getValue().content;
        if (content != null) {
            PlayerContent.Episode selectedEpisode = state.getValue().selectedEpisode;
            // The selected episode may be null, as it is for films; the launcher receives it as it
            // is, together with positionMs.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WatchProgressSaveLauncher(this, content, selectedEpisode, positionMs, null));
        }
    }

    public final void playNextEpisode() {
        StateHolder state = this.stateFlow;
        PlayerContent content = state.getValue().content;
        Iterable episodes = content != null ? content.getContentEpisodes() : null;
        PlayerContent.Episode selectedEpisode = state.getValue().selectedEpisode;
        // isSerial comes from the state, and content, its episode list and the selected episode
        // must all be non-null before anything changes.
        if (state.getValue().isSerial() && content != null && episodes != null && selectedEpisode != null) {
            ArrayList laterEpisodes = new ArrayList();
            for (Object element : episodes) {
                PlayerContent.Episode episode = (PlayerContent.Episode) element;
                // Only strictly greater numbers pass, so the current episode and earlier ones are
                // excluded.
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
                    // Ties keep the first episode found, since only a strictly smaller number
                    // replaces the minimum. Example: selected 2 with episodes 1, 4, 3 leaves 4 and
                    // 3, and 3 is chosen.
                    do {
                        Object element = iterator.next();
                        int number = ((PlayerContent.Episode) element).getEpisodeNumber();
                        if (minNumber > number) {
                            minElement = element;
                            minNumber = number;
                        }
                    } while (iterator.hasNext());
                    nextEpisode = (PlayerContent.Episode) minElement;
                }
            }
            // With no later episode, for instance on the last one, the state is left untouched.
            if (nextEpisode != null) {
                while (true) {
                    PlayerState oldValue = state.getValue();
                    // Retries until compareAndSet succeeds, so a state change made between
                    // getValue and the write is not overwritten; each attempt builds the copy from
                    // the freshly read value.
                    if (state.compareAndSet(oldValue, PlayerState.copyWith(oldValue, null, nextEpisode, null, 13))) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * The previous job is cancelled first, so repeated calls never leave two refresh jobs
     * running.
     */
    public final void scheduleStreamRefresh() {
        Job job = this.streamRefreshJob;
        if (job != null) {
            job.cancel(null);
        }
        this.streamRefreshJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StreamRefreshTask(this, null));
    }
}
