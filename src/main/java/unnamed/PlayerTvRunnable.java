package unnamed;

import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import life.com.by.tvplus.screens.playerTv.PlayerTvActivity;
import life.com.by.tvplus.screens.playerTv.PlayerTvState;
import life.com.by.tvplus.screens.playerTv.PlayerTvViewModel;
import life.com.by.tvplus.server.api.models.sections.ChannelResponse;

public final class PlayerTvRunnable implements Runnable {
    public final PlayerTvActivity activity;
    /**
     * i selects the action: 0 slides the panel in, 1 rebuilds the EPG, and anything else calls
     * update(null).
     */
    public final int i;

    public PlayerTvRunnable(PlayerTvActivity activity, int i) {
        this.i = i;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PlayerTvActivity this$0 = this.activity;
        switch (this.i) {
            case 0:
                String str = PlayerTvActivity.TAG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                PlayerBinding playerBinding = this$0.binding;
                if (playerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The panel starts one full height below its place and slides to 0 over 500 ms.
                // Fill-after keeps it at the end position.
                float height = ((FrameLayout) playerBinding.panel).getHeight();
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, height, 0.0f);
                translateAnimation.setDuration(500L);
                translateAnimation.setFillAfter(true);
                translateAnimation.setAnimationListener(new AnimationCallbacks(this$0, 3));
                // binding is read again, so it is null-checked a second time.
                PlayerBinding playerBinding2 = this$0.binding;
                if (playerBinding2 != null) {
                    ((FrameLayout) playerBinding2.panel).startAnimation(translateAnimation);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                String str2 = PlayerTvActivity.TAG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                PlayerTvViewModel viewModel = this$0.getViewModel();
                xa2 state = viewModel.stateFlow;
                List epg = ((PlayerTvState) state.getValue()).selectedChannelEpg;
                // Without an EPG list the state is left untouched.
                if (epg != null) {
                    ChannelResponse channelResponse = ((PlayerTvState) state.getValue()).selectedChannel;
                    // A missing channel is treated as DVR 0.
                    ArrayList items = PlayerTvViewModel.buildEpgWithProgress(channelResponse != null ? channelResponse.getDvr() : 0, epg);
                    if (((PlayerTvState) state.getValue()).isUserWatchLive && ((PlayerTvState) state.getValue()).selectedProgram != null) {
                        // Each item marked current replaces the selected program, so the last such
                        // item wins.
                        for (EpgItem current : (ArrayList<EpgItem>) items) {
                            if (current.isCurrent()) {
                                Object value;
                                // Retries until the copy is stored against an unchanged state
                                // value, so concurrent updates are not lost.
                                while (!state.c(value = state.getValue(),
                                        PlayerTvState.copy((PlayerTvState) value, null, null, null, null, current, null, false, 111))) {
                                }
                            }
                        }
                        EpgItem epgItem = ((PlayerTvState) state.getValue()).selectedProgram;
                        // Runs only when the selected program's start differs from the last
                        // recorded one.
                        if (epgItem == null || viewModel.selectedProgramStart != epgItem.start) {
                            EpgItem epgItem2 = ((PlayerTvState) state.getValue()).selectedProgram;
                            // A start of 0 is never recorded.
                            if (epgItem2 != null && epgItem2.start != 0) {
                                viewModel.selectedProgramStart = epgItem2.start;
                            }
                            int index = 0;
                            for (Object obj : items) {
                                int next = index + 1;
                                // A negative counter means the index overflowed int.
                                if (index < 0) {
                                    CollectionUtils.throwIndexOverflow();
                                    throw null;
                                }
                                EpgItem epgItem3 = (EpgItem) obj;
                                EpgItem epgItem4 = ((PlayerTvState) state.getValue()).selectedProgram;
                                if (epgItem4 != null && epgItem3.start == epgItem4.start) {
                                    // Adds the preceding program's length (a date header may
                                    // sit between them): one spanning 1000..1600 adds 600.
                                    int previous = index - 1;
                                    while (previous >= 0 && ((EpgItem) items.get(previous)).type != EpgType.TYPE_PROGRAM) previous--;
                                    if (previous >= 0) viewModel.lastSeenTime += ((EpgItem) items.get(previous)).end - ((EpgItem) items.get(previous)).start;
                                }
                                index = next;
                            }
                        }
                    }
                    // The rebuilt list is always published, even when the live-program branch is
                    // skipped.
                    Object value;
                    while (!state.c(value = state.getValue(),
                            PlayerTvState.copy((PlayerTvState) value, null, null, null, items, null, null, false, 119))) {
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                String str3 = PlayerTvActivity.TAG;
                this$0.update(null);
                return;
        }
    }
}
