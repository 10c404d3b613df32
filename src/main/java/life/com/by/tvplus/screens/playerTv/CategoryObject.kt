/*
 * Parcelable list of channels that can be carried in a Bundle; @Keep stops shrinking from renaming
 * these classes.
 */
package life.com.by.tvplus.screens.playerTv

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class CategoryObject(val channels: List<Channel>) : Parcelable {

    @Keep
    @Parcelize
    data class Channel(
        val channelName: String,
        val channelId: String,
        val channelSdp: String,
        var isSelected: Boolean = false
    ) : Parcelable
}
