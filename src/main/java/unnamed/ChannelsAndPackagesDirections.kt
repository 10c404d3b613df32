// Navigation actions from the channels page, the subscriptions list and the package page
// (ids in life.com.by.tvplus.R$id; argument names are the destinations' extras).
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.screens.playerTv.CategoryObject

/** Channels page -> live TV player on the category's channels (the clicked one selected). */
data class CategoriesToPlayerDirections(val channelsBundle: CategoryObject) : NavDirections {
    override val actionId: Int get() = R.id.fromCategoriesToTVPlayer
    override val arguments: Bundle get() = Bundle().apply { putParcelable("channelsBundle", channelsBundle) }
}

/** Subscriptions list -> package page. */
data class SubscriptionsToPackageDirections(val packageId: Int) : NavDirections {
    override val actionId: Int get() = R.id.fromPackagesToPackage
    override val arguments: Bundle get() = Bundle().apply { putInt("packageId", packageId) }
}

/** Package page -> live TV player on one channel of the package. */
data class PackageToPlayerDirections(val channelsBundle: CategoryObject) : NavDirections {
    override val actionId: Int get() = R.id.fromPackageToChannelPlayer
    override val arguments: Bundle get() = Bundle().apply { putParcelable("channelsBundle", channelsBundle) }
}

/** Package page -> content page; [section] is the content request type (films/serials). */
data class PackageToContentDirections(val section: String, val id: String) : NavDirections {
    override val actionId: Int get() = R.id.fromPackageToDescription
    override val arguments: Bundle get() = Bundle().apply { putString("section", section); putString("id", id) }
}

/** Package page -> grid of the package's contents (the grid takes the id as a string). */
data class PackageToGridDirections(val id: Int) : NavDirections {
    override val actionId: Int get() = R.id.fromPackageToGrid
    override val arguments: Bundle get() = Bundle().apply { putString("id", id.toString()) }
}
