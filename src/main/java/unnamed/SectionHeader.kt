// Main-screen header of a page row: its key (tv-channels, favorites, profile, auth_req or a backend section id), title and icon; and the presenter that draws it in the headers list.
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowHeaderPresenter
import life.com.by.tvplus.atv.R

class SectionHeader(
    id: Int,
    val key: String,
    title: String,
    val iconRes: Int?,
    val iconUrl: String?
) : HeaderItem(id.toLong(), title)

/** Header row with the section's icon (a drawable or an image URL) and name. */
class SectionHeaderPresenter : RowHeaderPresenter() {
    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_section_header, parent, false))

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        val header = (item as Row).headerItem as SectionHeader
        viewHolder.view.findViewById<TextView>(R.id.sectionName)!!.text = header.name
        val icon = viewHolder.view.findViewById<ImageView>(R.id.sectionIcon)!!
        when {
            header.iconRes != null -> icon.setImageResource(header.iconRes)
            header.iconUrl != null -> ImageLoader.get().load(header.iconUrl).into(icon)
            else -> icon.setImageDrawable(null)
        }
    }
}
