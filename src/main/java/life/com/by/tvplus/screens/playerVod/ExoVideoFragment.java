/*
 * Hosts VOD playback on a Leanback playback fragment and ties its lifecycle to PlayerViewModel.
 * onViewCreated starts a loader that feeds three watched properties to their callbacks. onStart
 * launches a progress poller on the IO dispatcher, and onStop saves the current position, releases
 * the controls and cancels that poller. onResume and onPause start and stop the view model's
 * stream refresh job. The public fields are shared with EpisodeSelectionListener, which writes
 * progressMillis and reads contentTitle, contentType and controls.
 */
package life.com.by.tvplus.screens.playerVod;

import android.os.Bundle;
import android.view.View;

import androidx.leanback.app.PlaybackSupportFragment;

import androidx.lifecycle.LifecycleOwnerKt;
import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import unnamed.AnimationEndCallback;
import unnamed.BaseFragment;
import unnamed.CloseUtils;
import unnamed.ContentCallback;
import unnamed.ContentListLoader;
import unnamed.VodPlaybackGlue;
import unnamed.DescriptionProperty;
import unnamed.DiffStrategy;
import unnamed.DimensionsListener;
import unnamed.ActivityScopeProducer;
import unnamed.ViewModelLazies;
import unnamed.ListDiffConfig;
import unnamed.PlayerHolder;
import unnamed.PlayerSeeker;
import unnamed.TitleProperty;
import unnamed.VideoFragmentBase;
import unnamed.VideoHost;
import unnamed.ViewModelProperty;
import unnamed.VodProgressPoller;

public final class ExoVideoFragment extends VideoFragmentBase implements DimensionsListener, VideoHost {
    public String contentTitle;
    /**
     * Every use in this file and in EpisodeSelectionListener checks controls for null first.
     */
    public VodPlaybackGlue controls;
    public Job progressPollJob;
    /**
     * Playback position in milliseconds, set from the selected episode's progress and from the
     * seeker in onStop.
     */
    public long progressMillis;
    public String contentType;
    public final ViewModelProperty viewModelLazy;
    public final PlayerHolder playerHolder;

    // Sizes that are not positive are ignored.
    @Override
    public final void onSizeChanged(int width, int height) {
        if (width > 0 && height > 0) {
           super.onSizeChanged(width, height);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackgroundType(PlaybackSupportFragment.BG_DARK);
        setControlsOverlayAutoHideEnabled(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The refresh job is stopped while paused; onResume starts a new one through
        // scheduleStreamRefresh.
        Job streamRefreshJob = getViewModel().streamRefreshJob;
        if (streamRefreshJob != null) {
            streamRefreshJob.cancel(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getViewModel().scheduleStreamRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The job is kept so onStop can cancel it, and each onStart replaces the reference.
        progressPollJob = BuildersKt.launch(CloseUtils.createScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VodProgressPoller(this, null));
    }

    @Override
    public void onStop() {
        VodPlaybackGlue controls = this.controls;
        if (controls != null) {
            PlayerSeeker seeker = controls.seeker;
            // The position is read before controls.release() and goes both into progressMillis and
            // into the view model's saved watch time.
            this.progressMillis = seeker.currentPosition();
            getViewModel().saveWatchTime(seeker.currentPosition());
            controls.release();
        }
        Job job = this.progressPollJob;
        if (job != null) {
            job.cancel(null);
        }
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Each ListDiffConfig pairs a property reference with the callback run for it, all sharing
        // DiffStrategy, in the order title, selected episode, description.
        ArrayList list = new ArrayList();
        TitleProperty property = TitleProperty.INSTANCE;
        ContentCallback titleContentCallback = new ContentCallback(this, 0);
        DiffStrategy strategy = DiffStrategy.INSTANCE;
        list.add(new ListDiffConfig(property, titleContentCallback, strategy));
        SelectedEpisodeProperty episodeProperty = SelectedEpisodeProperty.INSTANCE;
        EpisodeSelectionListener episodeCallback = new EpisodeSelectionListener(this);
        list.add(new ListDiffConfig(episodeProperty, episodeCallback, strategy));
        DescriptionProperty descriptionProperty = DescriptionProperty.INSTANCE;
        ContentCallback descriptionContentCallback = new ContentCallback(this, 1);
        list.add(new ListDiffConfig(descriptionProperty, descriptionContentCallback, strategy));
        AnimationEndCallback callback = new AnimationEndCallback(23, list);
        // The loader runs in the fragment's lifecycle scope, so it is cancelled when that
        // lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContentListLoader(this, callback, null));
    }

    public final PlayerViewModel getViewModel() {
        // Every caller, including EpisodeSelectionListener, reaches PlayerViewModel through this
        // getter rather than holding its own reference.
        return (PlayerViewModel) viewModelLazy.getValue();
    }

    public ExoVideoFragment() {
        this.viewModelLazy = ViewModelLazies.create(this, Reflection.getOrCreateKotlinClass(PlayerViewModel.class), new ActivityScopeProducer(this, 26), new ActivityScopeProducer(this, 27), new ActivityScopeProducer(this, 28));
        this.playerHolder = new PlayerHolder(this);
    }
}
