/*
 * Immutable snapshot of the TV player screen: the channel list, the selected channel id and its
 * response, that channel's EPG list, the selected program, the stream url key and whether the user
 * watches live. copy builds a new snapshot from an old one, keeping each field whose bit is set in
 * the mask and taking the argument for each clear bit. The view model publishes these snapshots
 * through a MutableStateFlow, which skips a value equal to the current one, so equals and hashCode
 * cover all seven fields.
 */
package life.com.by.tvplus.screens.playerTv;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import life.com.by.tvplus.server.api.models.sections.ChannelResponse;

import unnamed.EpgItem;
import unnamed.HashCombiner;
import unnamed.UrlKey;

public final class PlayerTvState {

    /**
     * The view model casts these entries to CategoryObject.Channel and flips their selected flag
     * in place, so states built by copy share and see the same list object.
     */
    public final List channels;
    public final boolean isUserWatchLive;
    public final List selectedChannelEpg;
    public final EpgItem selectedProgram;
    public final ChannelResponse selectedChannel;
    public final String selectedChannelId;
    public final UrlKey url;

    /**
     * Only selectedChannel and selectedProgram may be null; the four checked references throw on
     * null.
     */
    public PlayerTvState(List channelsList, String selectedChannelId, ChannelResponse selectedChannel, List selectedChannelEpg, EpgItem selectedProgram, UrlKey url, boolean isUserWatchLive) {
        Intrinsics.checkNotNullParameter(channelsList, "channelsList");
        Intrinsics.checkNotNullParameter(selectedChannelId, "selectedChannelId");
        Intrinsics.checkNotNullParameter(selectedChannelEpg, "selectedChannelEpg");
        Intrinsics.checkNotNullParameter(url, "url");
        this.channels = channelsList;
        this.selectedChannelId = selectedChannelId;
        this.selectedChannel = selectedChannel;
        this.selectedChannelEpg = selectedChannelEpg;
        this.selectedProgram = selectedProgram;
        this.url = url;
        this.isUserWatchLive = isUserWatchLive;
    }

    /**
     * Mask bits, where a set bit keeps the old value: 1 channels, 2 selectedChannelId, 4
     * selectedChannel, 8 selectedChannelEpg, 16 selectedProgram, 32 url, 64 isUserWatchLive.
     * Example: 109 = 64+32+8+4+1 keeps everything except the id and the program, so passing null
     * for the program clears it.
     */
    public static PlayerTvState copy(PlayerTvState playerTvState, List channels, String selectedChannelId, ChannelResponse selectedChannel, ArrayList selectedChannelEpg, EpgItem selectedProgram, UrlKey url, boolean isUserWatchLive, int mask) {
        List newChannels = (mask & 1) != 0 ? playerTvState.channels : channels;
        String newSelectedChannelId = (mask & 2) != 0 ? playerTvState.selectedChannelId : selectedChannelId;
        ChannelResponse newSelectedChannel = (mask & 4) != 0 ? playerTvState.selectedChannel : selectedChannel;
        List newSelectedChannelEpg = (mask & 8) != 0 ? playerTvState.selectedChannelEpg : selectedChannelEpg;
        EpgItem newSelectedProgram = (mask & 16) != 0 ? playerTvState.selectedProgram : selectedProgram;
        UrlKey newUrl = (mask & 32) != 0 ? playerTvState.url : url;
        boolean newIsUserWatchLive = (mask & 64) != 0 ? playerTvState.isUserWatchLive : isUserWatchLive;

        // The constructor checks again, so passing null for channels, id, EPG or url with that
        // field's bit clear throws here.
        return new PlayerTvState(newChannels, newSelectedChannelId, newSelectedChannel, newSelectedChannelEpg, newSelectedProgram, newUrl, newIsUserWatchLive);
    }

    /**
     * Returns -1 when no program is selected or the selected one is not in the EPG list. Items are
     * compared with Intrinsics.areEqual, not by reference.
     */
    public final int indexOfSelectedProgram() {
        int i = 0;
        for (EpgItem value : (List<EpgItem>) this.selectedChannelEpg) {
            if (Intrinsics.areEqual(value, this.selectedProgram)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order as equals compares them, multiplying by 31 between
        // steps.
        int channelsHash = HashCombiner.combine(this.channels.hashCode() * 31, 31, this.selectedChannelId);
        ChannelResponse channelResponse = this.selectedChannel;
        // A null selectedChannel or selectedProgram contributes 0, which keeps equal states with
        // null members hashing alike.
        int channelHash = (channelsHash + (channelResponse == null ? 0 : channelResponse.hashCode())) * 31;
        int epgHash = (this.selectedChannelEpg.hashCode() + channelHash) * 31;
        EpgItem epgItem = this.selectedProgram;
        int programHash = (epgHash + (epgItem == null ? 0 : epgItem.hashCode())) * 31;
        int urlHash = (this.url.hashCode() + programHash) * 31;
        // The boolean is added last as 1 or 0 without a further multiply.
        return urlHash + (this.isUserWatchLive ? 1 : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut; otherwise every field, the flag included, must match for the states
        // to be equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerTvState)) {
            return false;
        }
        PlayerTvState playerTvState = (PlayerTvState) obj;
        if (!Intrinsics.areEqual(this.channels, playerTvState.channels)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedChannelId, playerTvState.selectedChannelId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedChannel, playerTvState.selectedChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedChannelEpg, playerTvState.selectedChannelEpg)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedProgram, playerTvState.selectedProgram)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, playerTvState.url)) {
            return false;
        }
        return this.isUserWatchLive == playerTvState.isUserWatchLive;
    }

    @Override
    public final String toString() {
        return "PlayerTVStateVM(channelsList=" + this.channels + ", selectedChannelId=" + this.selectedChannelId + ", selectedChannel=" + this.selectedChannel + ", selectedChannelEpg=" + this.selectedChannelEpg + ", selectedProgram=" + this.selectedProgram + ", url=" + this.url + ", isUserWatchLive=" + this.isUserWatchLive + ")";
    }
}
