// Leanback DiffCallback chosen by kind, for ArrayObjectAdapter.setItems: 7 = main-screen header rows; other kinds are added by their rows' owners (until then plain equality).
package unnamed

import androidx.leanback.widget.DiffCallback
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Row
import life.com.by.tvplus.screens.grid.GridViewModel
import life.com.by.tvplus.server.api.models.profile.PackageResponse

/**
 * kind picks the comparison. The item check decides whether an old and a new item are the same
 * entry, and the contents check decides whether that entry must be rebound. An item of the wrong
 * class for its kind fails at the cast.
 */
class DiffList(val kind: Int) : DiffCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        // A renamed header that keeps its SectionHeader key counts as the same row, so it is only
        // rebound and not replaced.
        7 -> oldItem.javaClass == newItem.javaClass && sectionKey(oldItem) == sectionKey(newItem)
        // channels, packages, contents by id; rows (6) by header id
        1 -> (oldItem as Channel).id == (newItem as Channel).id
        2, 5 -> (oldItem as PackageResponse).id == (newItem as PackageResponse).id
        4 -> (oldItem as GridViewModel.Content).id == (newItem as GridViewModel.Content).id
        // Two rows without a header item both give null, so they match each other.
        6 -> (oldItem as Row).headerItem?.id == (newItem as Row).headerItem?.id
        else -> oldItem == newItem
    }

    /**
     * Kinds 1 and 4 have no branch here, so their contents fall back to equals.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        7 -> {
            val old = (oldItem as Row).headerItem
            val new = (newItem as Row).headerItem
            // For headers that are not SectionHeader, both icon casts give null, so only the name
            // is compared.
            old?.name == new?.name && (old as? SectionHeader)?.iconRes == (new as? SectionHeader)?.iconRes &&
                (old as? SectionHeader)?.iconUrl == (new as? SectionHeader)?.iconUrl
        }
        // a package's card shows its state: subscribed (active), suspended (blocked)
        2, 5 -> (oldItem as PackageResponse).let { old ->
            val new = newItem as PackageResponse
            old.active == new.active && old.blocked == new.blocked && old.name == new.name &&
                old.description == new.description && old.price == new.price && old.lifetime == new.lifetime
        }
        // The adapter is compared by reference, so a row rebuilt with a new adapter is rebound
        // even when its name is unchanged.
        6 -> (oldItem as Row).headerItem?.name == (newItem as Row).headerItem?.name &&
            (oldItem as? ListRow)?.adapter === (newItem as? ListRow)?.adapter
        else -> oldItem == newItem
    }

    /**
     * A SectionHeader's key, else the header's name, or null when the row has no header.
     */
    private fun sectionKey(row: Any): String? {
        val header = (row as Row).headerItem
        return if (header is SectionHeader) header.key else header?.name
    }
}
