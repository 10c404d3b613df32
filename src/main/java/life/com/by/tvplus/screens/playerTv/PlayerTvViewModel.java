/*
 * Holds the TV player screen state in a MutableStateFlow of PlayerTvState and moves the selection
 * between channels and between EPG programs. Each change writes a masked copy of the state in a
 * loop that retries compareAndSet until no concurrent writer got in first, then starts follow-up
 * work in the view-model scope: onChannelChanged launches ChannelProgramsLoader for a channel id
 * and requestStream launches PlayChannelTask for the selected channel and program. Channel
 * selection is kept both in each CategoryObject.Channel's mutable selected flag and in
 * selectedChannelId. The switch and play methods first ask the matching has-methods, which
 * guarantee that the neighbour they index exists.
 */
package life.com.by.tvplus.screens.playerTv;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import life.com.by.tvplus.server.api.models.sections.ChannelResponse;

import unnamed.ChannelProgramsLoader;
import unnamed.EpgItem;
import unnamed.EpgType;
import unnamed.Durations;
import unnamed.PlayChannelTask;
import unnamed.TokenStorage;
import unnamed.UrlKey;
import unnamed.ServerRepository;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PlayerTvViewModel extends AndroidViewModel {
    public final ServerRepository repository;
    /**
     * Starts with empty channel and EPG lists, an empty id, no channel or program, UrlKey("",
     * false) and live watching on.
     */
    public final MutableStateFlow<PlayerTvState> stateFlow;
    /**
     * Mirrors isUserWatchLive when set through setLive or the play-program methods;
     * selectLiveProgram leaves it unchanged.
     */
    public boolean isLiveProgramSelected;
    public Job streamRefreshJob;
    public long programOffsetSeconds;
    public final MutableLiveData channelEvents;
    public final long streamRefreshMillis;
    /**
     * Start time, in the EPG's seconds, of the program last chosen by selectLiveProgram.
     */
    public long selectedProgramStart;

    public PlayerTvViewModel(Context appContext, TokenStorage settingsStorage, ServerRepository repository) {
        super((Application) appContext);
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(settingsStorage, "settingsStorage");
        this.repository = repository;
        // One empty list serves as both the initial channel list and the initial EPG.
        List emptyList = CollectionsKt.emptyList();

        this.stateFlow = StateFlowKt.MutableStateFlow(new PlayerTvState(emptyList, "", null, emptyList, null, new UrlKey("", false), true));
        this.streamRefreshMillis = Durations.durationOf(DurationUnit.HOURS);
        this.channelEvents = new MutableLiveData();
    }

    /**
     * Two passes over the list: the first writes liveProgress into each program item in place, the
     * second returns new EpgItem copies with an availability flag. EPG times are in seconds, so
     * they are scaled to milliseconds for the Date comparisons.
     */
    public static ArrayList buildEpgWithProgress(int days, List epgList) {
        long nowSeconds = System.currentTimeMillis() / 1000L;
        // Width of the catch-up window; for days = 2 this is 172800 seconds.
        int backwardSeconds = 86400 * days;
        for (EpgItem epgItem : (List<EpgItem>) epgList) {
            if (epgItem.type == EpgType.TYPE_PROGRAM) {
                // to calculate progress of program
                Date now = new Date(System.currentTimeMillis());
                long startMillis = epgItem.startTime * 1000L;
                Date startTime = new Date(startMillis);
                long endMillis = epgItem.endTime * 1000L;
                Date endTime = new Date(endMillis);
                // Only a program strictly between its start and end gets a percentage; end must
                // then be after start, so the divisor is never zero. Example: start 1000, end
                // 2000, now 1250 gives (250 * 100) / 1000 = 25.
                if (now.after(startTime) && now.before(endTime)) {
                    epgItem.liveProgress = (int) ((((System.currentTimeMillis() / 1000L) - (startMillis / 1000L)) * 100) / ((endMillis / 1000L) - (startMillis / 1000L)));
                } else {
                    epgItem.liveProgress = null;
                }
            }
        }

        // Pre-sizes the result to the input's size; items of any type are copied, not only
        // programs.
        ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(epgList, 10));
        for (EpgItem item : (List<EpgItem>) epgList) {
            Boolean available = Boolean.FALSE;
            // set availability of backward entire
            if ((item.startTime >= nowSeconds - backwardSeconds) && item.endTime <= nowSeconds) {
                available = Boolean.TRUE;
            } else if (item.isOnAir()) {
                // stream of program from now available (if program is broadcasting now)
                available = Boolean.TRUE;
            }

            Integer id = item.orderNum;
            Integer progress = item.liveProgress;
            EpgType type = item.type;

            Intrinsics.checkNotNullParameter(type, "type");
            // The copy carries id, type, title, description, times, the progress from the first
            // pass, availability and the selected flag.
            items.add(new EpgItem(id, type, item.title, item.description, item.startTime, item.endTime, progress, available, item.selected));
        }
        return items;
    }

    /**
     * True only when a channel carries the selected flag and at least one channel follows the
     * first such one; an empty list or no selected channel gives false.
     */
    public final boolean hasNextChannel() {
        List channels = ((PlayerTvState) this.stateFlow.getValue()).channels;
        if (channels != null) {
            Iterator it = channels.iterator();
            int i = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int nextIndex = i + 1;
                // Guards the int index against wrapping past Integer.MAX_VALUE, in which case
                // throwIndexOverflow raises an exception.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                if (((CategoryObject.Channel) next).isSelected()) {
                    if (nextIndex < channels.size()) {
                        return true;
                    }
                    return false;
                }
                i = nextIndex;
            }
        }
        return false;
    }

    /**
     * Matches the selected program among the programs by start time rather than by equality, then
     * answers with the following program's recorded flag. Example: programs A, B, C with B
     * selected returns C.recorded; with C selected, or a null recorded, it returns false.
     */
    public final boolean hasNextProgram() {
        EpgItem epgItem = ((PlayerTvState) this.stateFlow.getValue()).selectedProgram;
        if (epgItem != null) {
            List epg = ((PlayerTvState) this.stateFlow.getValue()).selectedChannelEpg;
            ArrayList programs = new ArrayList();
            for (Object obj : epg) {
                if (((EpgItem) obj).type == EpgType.TYPE_PROGRAM) {
                    programs.add(obj);
                }
            }
            int i = 0;
            for (Object next : programs) {
                int nextIndex = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                if (((EpgItem) next).startTime != epgItem.startTime) {
                    i = nextIndex;
                } else {
                    if (programs.size() != nextIndex) {
                        Boolean recorded = ((EpgItem) programs.get(nextIndex)).recorded;
                        if (recorded != null) {
                            return recorded.booleanValue();
                        }
                        return false;
                    }
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * True when the first selected channel is not at index 0.
     */
    public final boolean hasPreviousChannel() {
        List channels = ((PlayerTvState) this.stateFlow.getValue()).channels;
        if (channels != null) {
            Iterator it = channels.iterator();
            int i = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int nextIndex = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                if (((CategoryObject.Channel) next).isSelected()) {
                    if (i - 1 >= 0) {
                        return true;
                    }
                    return false;
                }
                i = nextIndex;
            }
        }
        return false;
    }

    /**
     * Mirror of hasNextProgram: with B selected among A, B, C it returns A.recorded, and with A
     * selected it returns false.
     */
    public final boolean hasPreviousProgram() {
        EpgItem epgItem = ((PlayerTvState) this.stateFlow.getValue()).selectedProgram;
        if (epgItem != null) {
            List epg = ((PlayerTvState) this.stateFlow.getValue()).selectedChannelEpg;
            ArrayList programs = null;
            if (epg != null) {
                programs = new ArrayList();
                for (Object obj : epg) {
                    if (((EpgItem) obj).type == EpgType.TYPE_PROGRAM) {
                        programs.add(obj);
                    }
                }
            }
            if (programs != null) {
                int i = 0;
                for (Object next : programs) {
                    int nextIndex = i + 1;
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    if (((EpgItem) next).startTime != epgItem.startTime) {
                        i = nextIndex;
                    } else {
                        if (i - 1 >= 0) {
                            Boolean recorded = ((EpgItem) programs.get(i - 1)).recorded;
                            if (recorded != null) {
                                return recorded.booleanValue();
                            }
                            return false;
                        }
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Clears the selected flag on the current channel and sets it on its predecessor, then
     * publishes the new id.
     */
    public final void switchToPreviousChannel() {
        if (!hasPreviousChannel()) {
            return;
        }
        MutableStateFlow flow = this.stateFlow;
        Iterable channels = ((PlayerTvState) flow.getValue()).channels;
        int selectedIndex = -1;
        if (channels != null) {
            int index = 0;
            // The loop does not stop at a match, so selectedIndex ends at the last channel
            // carrying the flag.
            for (Object obj : channels) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                if (((CategoryObject.Channel) obj).isSelected()) {
                    //index of selected channel
                    selectedIndex = index;
                }
                index = nextIndex;
            }
        }
        if (selectedIndex != -1) {
            List channelList = ((PlayerTvState) flow.getValue()).channels;
            if (channelList != null) {
                ((CategoryObject.Channel) channelList.get(selectedIndex)).setSelected(false);
                // Index minus one is in range because hasPreviousChannel found the selected
                // channel past index 0.
                CategoryObject.Channel channel = (CategoryObject.Channel) channelList.get(selectedIndex - 1);
                channel.setSelected(true);
                while (true) {
                    Object value = flow.getValue();
                    PlayerTvState playerTvState = (PlayerTvState) value;
                    // Mask 109 keeps the list, channel response, EPG, url and live flag, replaces
                    // the id and clears the selected program to null.
                    PlayerTvState updatedState = PlayerTvState.copy(playerTvState, null, channel.getChannelId(), null, null, null, null, false, 109);
                    if (flow.compareAndSet(value, updatedState)) {
                        break;
                    }
                }
                // Loads the new channel's programs after the state already names it.
                onChannelChanged(channel.getChannelId());
            }
        }
    }

    /**
     * Same steps as switchToPreviousChannel, moving the selection one channel forward.
     */
    public final void switchToNextChannel() {
        if (!hasNextChannel()) {
            return;
        }
        MutableStateFlow flow = this.stateFlow;
        Iterable channels = ((PlayerTvState) flow.getValue()).channels;
        int selectedIndex = -1;
        if (channels != null) {
            int index = 0;
            for (Object obj : channels) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                if (((CategoryObject.Channel) obj).isSelected()) {
                    selectedIndex = index;
                }
                index = nextIndex;
            }
        }

        if (selectedIndex != -1) {
            List channelList = ((PlayerTvState) flow.getValue()).channels;
            if (channelList != null) {
                ((CategoryObject.Channel) channelList.get(selectedIndex)).setSelected(false);
                // Index plus one is in range because hasNextChannel found a channel after the
                // selected one.
                CategoryObject.Channel channel = (CategoryObject.Channel) channelList.get(selectedIndex + 1);
                channel.setSelected(true);
                while (true) {
                    Object value = flow.getValue();
                    PlayerTvState playerTvState = (PlayerTvState) value;
                    PlayerTvState updatedState = PlayerTvState.copy(playerTvState, null, channel.getChannelId(), null, null, null, null, false, 109);
                    if (flow.compareAndSet(value, updatedState)) {
                        break;
                    }
                }
                onChannelChanged(channel.getChannelId());
            }
        }
    }

    /**
     * Returns at once; the loader runs in viewModelScope and is cancelled when the view model is
     * cleared.
     */
    public final void onChannelChanged(String channelId) {
        Intrinsics.checkNotNullParameter(channelId, "id");
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChannelProgramsLoader(this, channelId, null));
    }

    /**
     * Does nothing while no channel response is selected; a null program is passed to the task as
     * is, together with restart.
     */
    public final void requestStream(boolean restart) {
        MutableStateFlow flow = this.stateFlow;
        ChannelResponse channelResponse = ((PlayerTvState) flow.getValue()).selectedChannel;
        EpgItem epgItem = ((PlayerTvState) flow.getValue()).selectedProgram;
        if (channelResponse != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayChannelTask(this, channelResponse, epgItem, restart, null));
        }
    }

    /**
     * Every on-air item met replaces the selected program, since the loop does not break, so with
     * more than one on-air item the last one wins.
     */
    public final void selectLiveProgram() {
        MutableStateFlow flow = this.stateFlow;
        Iterable epg = ((PlayerTvState) flow.getValue()).selectedChannelEpg;
        if (epg != null) {
            Iterator it = epg.iterator();
            while (it.hasNext()) {
                EpgItem epgItem = (EpgItem) it.next();
                if (epgItem.isOnAir()) {
                    while (true) {
                        Object value = flow.getValue();
                        PlayerTvState playerTvState = (PlayerTvState) value;
                        // Mask 111 replaces only the selected program.
                        PlayerTvState updatedState = PlayerTvState.copy(playerTvState, null, null, null, null, epgItem, null, false,
                                111);
                        if (flow.compareAndSet(value, updatedState)) {
                            break;
                        }
                    }
                    this.selectedProgramStart = epgItem.startTime;
                }
            }
        }
    }

    /**
     * Selects the program after the current one by start time, updates the live state from whether
     * it is on the air, and requests its stream without restart.
     */
    public final void playNextProgram() {
        if (!hasNextProgram()) {
            return;
        }
        MutableStateFlow flow = this.stateFlow;
        EpgItem epgItem = ((PlayerTvState) flow.getValue()).selectedProgram;
        if (epgItem != null) {
            List epg = ((PlayerTvState) flow.getValue()).selectedChannelEpg;
            ArrayList programs = null;
            if (epg != null) {
                programs = new ArrayList();
                for (Object obj : epg) {
                    if (((EpgItem) obj).type == EpgType.TYPE_PROGRAM) {
                        programs.add(obj);
                    }
                }
            }
            if (programs != null) {
                int i = 0;
                for (Object next : programs) {
                    int nextIndex = i + 1;
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    if (epgItem.startTime == ((EpgItem) next).startTime) {
                        // i + 1 exists for the first match because hasNextProgram returned true
                        // only when a following program was found.
                        EpgItem nextProgram = (EpgItem) programs.get(i + 1);
                        this.isLiveProgramSelected = nextProgram.isOnAir();
                        while (true) {
                            Object value = flow.getValue();
                            PlayerTvState playerTvState = (PlayerTvState) value;
                            // Mask 47 replaces the selected program and isUserWatchLive, keeping
                            // the other five fields.
                            PlayerTvState updatedState = PlayerTvState.copy(playerTvState, null, null, null, null, nextProgram, null, nextProgram.isOnAir(), 47);
                            if (flow.compareAndSet(value, updatedState)) {
                                break;
                            }
                        }
                        // Starts playback with the state already naming the new program, which
                        // requestStream reads.
                        requestStream(false);
                    }
                    // The loop continues after a match; later items match again only if another
                    // program shares the old start time.
                    i = nextIndex;
                }
            }
        }
    }

    /**
     * Same steps as playNextProgram, stepping to the program before the current one.
     */
    public final void playPreviousProgram() {
        if (!hasPreviousProgram()) {
            return;
        }
        MutableStateFlow flow = this.stateFlow;
        EpgItem epgItem = ((PlayerTvState) flow.getValue()).selectedProgram;
        if (epgItem != null) {
            List epg = ((PlayerTvState) flow.getValue()).selectedChannelEpg;
            ArrayList programs = null;
            if (epg != null) {
                programs = new ArrayList();
                for (Object obj : epg) {
                    if (((EpgItem) obj).type == EpgType.TYPE_PROGRAM) {
                        programs.add(obj);
                    }
                }
            }
            if (programs != null) {
                int i = 0;
                for (Object next : programs) {
                    int nextIndex = i + 1;
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    if (epgItem.startTime == ((EpgItem) next).startTime) {
                        // i - 1 is at least 0 because hasPreviousProgram returned true only when
                        // the match was not the first program.
                        EpgItem previousProgram = (EpgItem) programs.get(i - 1);
                        this.isLiveProgramSelected = previousProgram.isOnAir();
                        while (true) {
                            Object value = flow.getValue();
                            PlayerTvState playerTvState = (PlayerTvState) value;
                            PlayerTvState updatedState = PlayerTvState.copy(playerTvState, null, null, null, null, previousProgram, null, previousProgram.isOnAir(), 47);
                            if (flow.compareAndSet(value, updatedState)) {
                                break;
                            }
                        }
                        requestStream(false);
                    }
                    i = nextIndex;
                }
            }
        }
    }

    /**
     * Takes the channels the player was opened with (the one marked selected, else the first)
     * and loads the selected one.
     */
    public final void setChannels(CategoryObject category) {
        List channels = category.getChannels();
        CategoryObject.Channel selected = null;
        for (Object obj : channels) {
            if (((CategoryObject.Channel) obj).isSelected()) {
                selected = (CategoryObject.Channel) obj;
                break;
            }
        }
        // An empty category leaves no selection, so the id stays empty and no programs are loaded.
        if (selected == null && !channels.isEmpty()) {
            selected = (CategoryObject.Channel) channels.get(0);
            selected.setSelected(true);
        }
        String id = selected != null ? selected.getChannelId() : "";
        while (true) {
            Object value = this.stateFlow.getValue();
            // Mask 124 replaces only the channel list and the selected channel id.
            if (this.stateFlow.compareAndSet((PlayerTvState) value, PlayerTvState.copy((PlayerTvState) value, channels, id, null, null, null, null, false, 124))) {
                break;
            }
        }
        if (selected != null) {
            onChannelChanged(id);
        }
    }

    /** Whether the user watches the program on the air (true) or a recorded one (false). */
    public final void setLive(boolean live) {
        // Set before the state so that this field and isUserWatchLive agree once the loop ends.
        this.isLiveProgramSelected = live;
        while (true) {
            Object value = this.stateFlow.getValue();
            // Mask 63 replaces only isUserWatchLive.
            if (this.stateFlow.compareAndSet((PlayerTvState) value, PlayerTvState.copy((PlayerTvState) value, null, null, null, null, null, null, live, 63))) {
                break;
            }
        }
    }
}
