/*
 * Runs one of three PlayerTvActivity actions. The panel slide-in starts the panel one full height
 * below its place and moves it up over 500 ms. The EPG rebuild reads the view model's state flow
 * and rebuilds the program list with progress. When the user is watching live with a program
 * selected, it also picks the on-air program, updates the stored start time and adds to the
 * program offset. Every state write is a compareAndSet loop over PlayerTvState.copy that retries
 * until no other writer changed the value in between.
 */
package unnamed;

import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import life.com.by.tvplus.screens.playerTv.PlayerTvActivity;
import life.com.by.tvplus.screens.playerTv.PlayerTvState;
import life.com.by.tvplus.screens.playerTv.PlayerTvViewModel;
import life.com.by.tvplus.server.api.models.sections.ChannelResponse;

public final class PlayerTvRunnable implements Runnable {
    public final PlayerTvActivity activity;
    /**
     * kind selects the action: 0 slides the panel in, 1 rebuilds the EPG, and anything else hides
     * the panel.
     */
    public final int kind;

    public PlayerTvRunnable(PlayerTvActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                PlayerBinding playerBinding = activity.binding;
                if (playerBinding == null) {
                    // binding is not set yet, so this throws UninitializedPropertyAccessException;
                    // the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                float height = ((FrameLayout) playerBinding.panel).getHeight();
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, height, 0.0f);
                translateAnimation.setDuration(500L);
                // Fill-after keeps the panel at its end position once the animation stops.
                translateAnimation.setFillAfter(true);
                translateAnimation.setAnimationListener(new AnimationCallbacks(activity, 3));
                // binding is read and checked again before starting the animation.
                PlayerBinding playerBinding2 = activity.binding;
                if (playerBinding2 != null) {
                    ((FrameLayout) playerBinding2.panel).startAnimation(translateAnimation);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                PlayerTvViewModel viewModel = activity.getViewModel();
                MutableStateFlow state = viewModel.stateFlow;
                List epg = ((PlayerTvState) state.getValue()).selectedChannelEpg;
                if (epg != null) {
                    ChannelResponse channelResponse = ((PlayerTvState) state.getValue()).selectedChannel;
                    // A DVR value of 0 is used when no channel is selected.
                    ArrayList items = PlayerTvViewModel.buildEpgWithProgress(channelResponse != null ? channelResponse.getDvr() : 0, epg);
                    if (((PlayerTvState) state.getValue()).isUserWatchLive && ((PlayerTvState) state.getValue()).selectedProgram != null) {
                        // Every on-air item is written as the selected program in turn, so if
                        // several are on air the last one wins.
                        for (EpgItem current : (ArrayList<EpgItem>) items) {
                            if (current.isOnAir()) {
                                Object value;
                                while (!state.compareAndSet(value = state.getValue(),
                                        PlayerTvState.copy((PlayerTvState) value, null, null, null, null, current, null, false, 111))) {
                                }
                            }
                        }
                        EpgItem selectedProgram = ((PlayerTvState) state.getValue()).selectedProgram;
                        // Runs when the selected program is now null or its start differs from the
                        // stored start; the stored start is only replaced by a nonzero start.
                        if (selectedProgram == null || viewModel.selectedProgramStart != selectedProgram.startTime) {
                            EpgItem currentProgram = ((PlayerTvState) state.getValue()).selectedProgram;
                            if (currentProgram != null && currentProgram.startTime != 0) {
                                viewModel.selectedProgramStart = currentProgram.startTime;
                            }
                            int index = 0;
                            for (Object obj : items) {
                                int next = index + 1;
                                if (index < 0) {
                                    // The index is counted by hand and checked for int overflow
                                    // after wrapping.
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                EpgItem item = (EpgItem) obj;
                                EpgItem selected = ((PlayerTvState) state.getValue()).selectedProgram;
                                if (selected != null && item.startTime == selected.startTime) {
                                    // Adds the preceding program's length (a date header may
                                    // sit between them): one spanning 1000..1600 adds 600.
                                    int previous = index - 1;
                                    while (previous >= 0 && ((EpgItem) items.get(previous)).type != EpgType.TYPE_PROGRAM) previous--;
                                    if (previous >= 0) viewModel.programOffsetSeconds += ((EpgItem) items.get(previous)).endTime - ((EpgItem) items.get(previous)).startTime;
                                }
                                index = next;
                            }
                        }
                    }
                    // The rebuilt items are written back whenever an EPG exists, whether or not
                    // the user is watching live.
                    Object value;
                    while (!state.compareAndSet(value = state.getValue(),
                            PlayerTvState.copy((PlayerTvState) value, null, null, null, items, null, null, false, 119))) {
                    }
                }
                return;
            default:
                activity.showPanel(null);
                return;
        }
    }
}
