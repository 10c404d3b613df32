/*
 * Describes the navigation action from search to the channel player. It carries one CategoryObject
 * argument under the key channelsBundle.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.screens.playerTv.CategoryObject

/**
 * As a data class, two actions are equal when their channelsBundle values are equal.
 */
data class FromSearchToChannelPlayerAction(
    val channelsBundle: CategoryObject
) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The type is tested at runtime. Parcelable is checked first, so a class implementing
            // both is stored as Parcelable, and one implementing neither makes reading arguments
            // throw.
            if (Parcelable::class.java.isAssignableFrom(CategoryObject::class.java)) {
                result.putParcelable("channelsBundle", this.channelsBundle as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CategoryObject::class.java)) {
                result.putSerializable("channelsBundle", this.channelsBundle as Serializable)
            } else {
                throw UnsupportedOperationException(CategoryObject::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    override val actionId: Int
        get() = R.id.fromSearchToChannelPlayer

    override fun toString(): String = "FromSearchToChannelPlayer(channelsBundle=$channelsBundle)"
}
