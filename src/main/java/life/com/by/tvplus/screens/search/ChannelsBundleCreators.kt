// The parcel readers of ChannelsBundle and its Channel (the order ChannelsBundle writes).
package life.com.by.tvplus.screens.search

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * Reads a count and then that many channels, one after another, from the same parcel.
 */
class ChannelsBundleCreator : Parcelable.Creator<ChannelsBundle> {
    override fun createFromParcel(parcel: Parcel): ChannelsBundle {
        val size = parcel.readInt()
        // A negative count makes List throw IllegalArgumentException.
        return ChannelsBundle(List(size) { ChannelsBundle.Channel.CREATOR.createFromParcel(parcel) })
    }

    override fun newArray(size: Int): Array<ChannelsBundle?> = arrayOfNulls(size)
}

class ChannelCreator : Parcelable.Creator<ChannelsBundle.Channel> {
    /**
     * The reads must follow the write order exactly. Each !! throws on a null string; only the
     * ninth value may be null. Booleans arrive as ints, so any nonzero value is true.
     */
    override fun createFromParcel(parcel: Parcel) = ChannelsBundle.Channel(
        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt(),
        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
        parcel.readString(), parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0,
        parcel.readInt() != 0, parcel.readInt() != 0,
    )

    override fun newArray(size: Int): Array<ChannelsBundle.Channel?> = arrayOfNulls(size)
}

/** The search's extras: the channels to search among. */
class SearchActivityArgs(val channelsBundle: ChannelsBundle?) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchActivityArgs {
            // Without this class loader the bundle may fail to find ChannelsBundle when it
            // unparcels the extra.
            bundle.classLoader = ChannelsBundle::class.java.classLoader
            // A missing extra gives null, so the search runs over no channels.
            @Suppress("DEPRECATION")
            return SearchActivityArgs(bundle.getParcelable("channelsBundle"))
        }
    }
}
