// Navigation actions of the main screen's pages (ids in life.com.by.tvplus.R$id; argument names are the destinations' extras).
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.screens.search.ChannelsBundle

/** Main screen page -> content page; [section] is the content request type (films/serials). */
data class ToContentDescriptionDirections(val section: String, val id: String) : NavDirections {
    override val actionId: Int get() = R.id.fromCategoriesToDescription
    override val arguments: Bundle get() = Bundle().apply { putString("section", section); putString("id", id) }
}

/** Section page "show all" -> grid of the compilation [id] under [title]. */
data class CategoriesToGridDirections(val id: String, val title: String?) : NavDirections {
    override val actionId: Int get() = R.id.fromCategoriesToGrid
    override val arguments: Bundle get() = Bundle().apply { putString("id", id); putString("title", title) }
}

/** Main screen search orb -> search, with the channels the TV page loaded (null before they are). */
data class CategoriesToSearchDirections(val channelsBundle: ChannelsBundle?) : NavDirections {
    override val actionId: Int get() = R.id.fromCategoriesToSearch
    override val arguments: Bundle get() = Bundle().apply { putParcelable("channelsBundle", channelsBundle) }
}
