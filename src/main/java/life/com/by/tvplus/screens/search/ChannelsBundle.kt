/*
 * Carries a list of search channels through a Parcel, writing the list size and then each
 * channel's fields in a fixed order, so the CREATOR objects must read back the same types in that
 * same order. @Keep stops code shrinking from removing or renaming these classes.
 */
package life.com.by.tvplus.screens.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class ChannelsBundle(val channels: List<Channel>) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChannelsBundle> = ChannelsBundleCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count goes first so a reader knows how many channels follow; an empty list writes
        // just 0.
        out.writeInt(channels.size)
        for (channel in channels) {
            channel.writeToParcel(out, flags)
        }
    }

    @Keep
    data class Channel(
        val sdp: String,
        val id: String,
        val title: String,
        val categoryId: Int,
        val iconUrl: String,
        val previewImageUrl: String,
        val previewImageUrlMP4: String,
        val liveProgramStartTime: String,
        val liveProgramName: String? = "",
        val liveProgramProgress: Int = 0,
        val isChannelHd: Boolean = false,
        val isChannelHasDvr: Boolean = false,
        val isFavorite: Boolean = false,
        val isAvailable: Boolean,
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Channel> = ChannelCreator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(sdp)
            out.writeString(id)
            out.writeString(title)
            out.writeInt(categoryId)
            out.writeString(iconUrl)
            out.writeString(previewImageUrl)
            out.writeString(previewImageUrlMP4)
            out.writeString(liveProgramStartTime)
            out.writeString(liveProgramName)
            out.writeInt(liveProgramProgress)
            // Booleans are stored as ints, 1 for true and 0 for false.
            out.writeInt(if (isChannelHd) 1 else 0)
            out.writeInt(if (isChannelHasDvr) 1 else 0)
            out.writeInt(if (isFavorite) 1 else 0)
            out.writeInt(if (isAvailable) 1 else 0)
        }
    }
}
