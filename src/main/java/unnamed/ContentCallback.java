/*
 * Turns two kinds of observed data into player updates on one ExoVideoFragment, and both branches
 * share its progressMillis, controls and contentType fields. For content, it builds fresh
 * controls, attaches them to the fragment's playerHolder, enables seeking and fills title and
 * subtitle by content type. A film marked available then asks the view model for its stream URL.
 * For a stream, it can save the current position and play state, and loads a new HLS or DASH
 * source into the engine only when the URL changed. It then either plays and seeks to the saved
 * position at once or, if the player isn't prepared yet, hands the start to a callback on the
 * controls.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.leanback.media.PlayerAdapter;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ObjectAdapter;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;

import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import life.com.by.tvplus.atv.R;
import life.com.by.tvplus.screens.playerVod.ExoVideoFragment;
import life.com.by.tvplus.screens.playerVod.PlayerContent;

/**
 * One callback serving two observers, chosen by kind. Kind 0 applies loaded PlayerContent
 * metadata; any other value switches the stream for a StreamUrl. Both branches return Unit.
 */
public final class ContentCallback extends Lambda implements Function1 {
    /**
     * Chooses the branch in invoke: 0 handles PlayerContent and any other value handles StreamUrl.
     */
    public final int kind;
    public final ExoVideoFragment fragment;

    /**
     * Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
     */
    public ContentCallback(ExoVideoFragment exoVideoFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = exoVideoFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PlayerContent playerContent = (PlayerContent) obj;
                // A null content value changes nothing, and Unit is still returned.
                if (playerContent != null) {
                    Log.d("ExoVideoFragment", String.valueOf(playerContent.getProgress()));
                    Long progress = playerContent.getProgress();
                    long longValue = progress != null ? progress.longValue() : 0L;
                    ExoVideoFragment exoVideoFragment = this.fragment;
                    exoVideoFragment.progressMillis = longValue;
                    Object companion = VodPlaybackGlue.Companion;
                    // Every content update builds a new VodPlaybackGlue and PlayerEngine and
                    // replaces fragment.controls with them.
                    VodPlaybackGlue descriptionData = new PlayerControlsPresenter(exoVideoFragment.requireContext(), new PlayerEngine(exoVideoFragment.requireContext(), exoVideoFragment), playerContent.getContentType(), exoVideoFragment);
                    exoVideoFragment.controls = descriptionData;
                    GlueHost newHost = exoVideoFragment.playerHolder;
                    GlueHost oldHost = descriptionData.host;
                    // Rebinds only when the new glue's host differs from playerHolder. The old
                    // host is detached with setGlue(null) before the new one is recorded and
                    // attached.
                    if (oldHost != newHost) {
                        if (oldHost != null) {
                            oldHost.setGlue(null);
                        }
                        descriptionData.host = newHost;
                        if (newHost != null) {
                            newHost.setGlue(descriptionData);
                        }
                    }
                    VodPlaybackGlue descriptionData2 = exoVideoFragment.controls;
                    if (descriptionData2 != null) {
                        descriptionData2.setSeekEnabled(true);
                    }
                    exoVideoFragment.contentType = playerContent.getContentType();
                    // Film and serial are two independent checks against string resources. A type
                    // that matches neither gets only the new controls and seeking.
                    if (Intrinsics.areEqual(exoVideoFragment.contentType, exoVideoFragment.getString(R.string.content_type_film))) {
                        VodPlaybackGlue descriptionData3 = exoVideoFragment.controls;
                        if (descriptionData3 != null) {
                            String contentName = playerContent.getContentName();
                            // TextUtils.equals treats two nulls as equal, so an unchanged title
                            // skips the redraw. On a change, item 0 of the host's adapter is
                            // notified so the shown title refreshes. The cast throws
                            // ClassCastException if that adapter is not an ArrayObjectAdapter.
                            if (!TextUtils.equals(contentName, descriptionData3.getTitle())) {
                                descriptionData3.setTitle(contentName);
                                GlueHost filmHost = descriptionData3.host;
                                if (filmHost != null) {
                                    ObjectAdapter objectAdapter = filmHost.fragment.getAdapter();
                                    if (objectAdapter != null) {
                                        ((ArrayObjectAdapter) objectAdapter).notifyArrayItemRangeChanged(0, 1);
                                    }
                                }
                            }
                        }
                        VodPlaybackGlue descriptionData4 = exoVideoFragment.controls;
                        if (descriptionData4 != null) {
                            // Joins three fields with " • ". For example, original name "Heat",
                            // year 1995 and genre "Crime" give "Heat • 1995 • Crime".
                            descriptionData4.setSubtitle(playerContent.getContentOriginalName() + " • " + playerContent.getContentYear()
                                    + " • " + playerContent.getContentGenre());
                        }
                        // The stream URL is requested only for content marked available.
                        if (playerContent.isAvailable()) {
                            exoVideoFragment.getViewModel().loadStreamUrl(false);
                        }
                    }
                    if (Intrinsics.areEqual(exoVideoFragment.contentType, exoVideoFragment.getString(R.string.content_type_serial))) {
                        VodPlaybackGlue descriptionData5 = exoVideoFragment.controls;
                        if (descriptionData5 != null) {
                            String contentName2 = playerContent.getContentName();
                            if (!TextUtils.equals(contentName2, descriptionData5.getTitle())) {
                                descriptionData5.setTitle(contentName2);
                                GlueHost serialHost = descriptionData5.host;
                                if (serialHost != null) {
                                    ObjectAdapter objectAdapter2 = serialHost.fragment.getAdapter();
                                    if (objectAdapter2 != null) {
                                        ((ArrayObjectAdapter) objectAdapter2).notifyArrayItemRangeChanged(0, 1);
                                    }
                                }
                            }
                        }
                        // For serials the fragment's contentTitle takes the season name, not the
                        // content name.
                        exoVideoFragment.contentTitle = playerContent.getContentSeasonName();
                    }
                }
                return Unit.INSTANCE;
            default:
                StreamUrl request = (StreamUrl) obj;
                // Throws NullPointerException if the observed value is null.
                Intrinsics.checkNotNullParameter(request, "it");
                ExoVideoFragment exoVideoFragment2 = this.fragment;
                boolean keepPosition = request.keepPosition;
                // With keepPosition set, the saved position is replaced by the player's current
                // position, or by 0 when there are no controls. That position is reapplied after
                // the switch.
                if (keepPosition) {
                    VodPlaybackGlue descriptionData7 = exoVideoFragment2.controls;
                    exoVideoFragment2.progressMillis = descriptionData7 != null ? descriptionData7.playerAdapter.getCurrentPosition() : 0L;
                }
                // Playback resumes by default. With keepPosition it follows playWhenReady instead,
                // so a paused player stays paused after the stream changes.
                boolean resumePlayback = true;
                if (keepPosition) {
                    VodPlaybackGlue descriptionData8 = exoVideoFragment2.controls;
                    resumePlayback = descriptionData8 != null && ((PlayerEngine) descriptionData8.playerAdapter).player.getPlayWhenReady();
                }
                VodPlaybackGlue descriptionData9 = exoVideoFragment2.controls;
                if (descriptionData9 != null) {
                    PlayerEngine playerEngine = (PlayerEngine) descriptionData9.playerAdapter;
                    if (playerEngine != null) {
                        String url = request.url;
                        Intrinsics.checkNotNullParameter(url, "url");
                        // Compares parsed URIs, so a request for the URL already loaded leaves the
                        // player and its state alone.
                        if (!Intrinsics.areEqual(playerEngine.mediaUri, Uri.parse(url))) {
                            playerEngine.mediaUri = Uri.parse(url);
                            playerEngine.resetState();
                            ExoPlayer playerControls = playerEngine.player;
                            Uri uri = playerEngine.mediaUri;
                            if (uri != null) {
                                String uriString = uri.toString();
                                Intrinsics.checkNotNullExpressionValue(uriString, "toString(...)");
                                MediaSource mediaSource;
                                // Any URI text that contains "m3u8" gets an HLS source, and
                                // everything else is treated as DASH. Both use a
                                // DefaultLoadErrorHandlingPolicy with 10 as the minimum loadable
                                // retry count.
                                if (uriString.contains("m3u8")) {
                                    MediaItem mediaEntry = MediaItem.fromUri(uri);
                                    DefaultHttpDataSource.Factory sourceFactory = new DefaultHttpDataSource.Factory();
                                    mediaSource = new HlsMediaSource.Factory(sourceFactory).setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy(10)).createMediaSource(mediaEntry);
                                } else {
                                    MediaItem mediaEntry2 = MediaItem.fromUri(uri);
                                    DefaultHttpDataSource.Factory sourceFactory2 = new DefaultHttpDataSource.Factory();
                                    DashMediaSource.Factory dashMediaSource$Factory = new DashMediaSource.Factory(sourceFactory2);
                                    dashMediaSource$Factory.setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy(10));
                                    mediaSource = dashMediaSource$Factory.createMediaSource(mediaEntry2);
                                }
                                playerControls.setMediaSource(mediaSource);
                                // prepare must follow setMediaSource so the new source starts
                                // loading.
                                playerControls.prepare();
                            }
                            // A listener bound to this engine is added after the new source is
                            // set. refreshState and the adapter callback then report the engine's
                            // play state.
                            PlayerEngineListener listener = new PlayerEngineListener(playerEngine);
                            playerControls.getClass();
                            playerControls.addListener(listener);
                            playerEngine.refreshState();
                            PlayerAdapter.Callback adapterCallback = playerEngine.getCallback();
                            if (adapterCallback != null) {
                                adapterCallback.onPlayStateChanged(playerEngine);
                            }
                        }
                    }
                }
                if (resumePlayback) {
                    VodPlaybackGlue descriptionData10 = exoVideoFragment2.controls;
                    if (descriptionData10 != null) {
                        // Only a prepared adapter can start and seek at once. Otherwise the start
                        // is deferred to a FragmentPlayerCallback added to the controls, and
                        // progressMillis is left as it is.
                        if (descriptionData10.playerAdapter.isPrepared()) {
                            descriptionData10.play();
                            long savedPosition = exoVideoFragment2.progressMillis;
                            // A saved position of 0 means there is nothing to restore. For
                            // example, progressMillis 90000 seeks to 90000 ms and is then reset to
                            // 0 so it is not applied again.
                            if (savedPosition != 0) {
                                VodPlaybackGlue descriptionData11 = exoVideoFragment2.controls;
                                if (descriptionData11 != null) {
                                    PlayerEngine playerEngine2 = (PlayerEngine) descriptionData11.playerAdapter;
                                    if (playerEngine2.prepared) {
                                        playerEngine2.player.seekTo(savedPosition);
                                    }
                                }
                                exoVideoFragment2.progressMillis = 0L;
                            }
                        } else {
                            FragmentPlayerCallback playerCallback = new FragmentPlayerCallback(1, exoVideoFragment2);
                            descriptionData10.addPlayerCallback(playerCallback);
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
