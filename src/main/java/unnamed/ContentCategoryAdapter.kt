/*
 * Supplies Leanback row views of one kind per adapter instance, picked by the constructor's
 * viewType: a "show all" view for ITEM_SHOW_ALL, a profile menu item otherwise. onCreateViewHolder
 * builds the view and stores the parent's context. onBindViewHolder casts each item to the
 * matching model and fills the view. Views must be created before any bind, because binding reads
 * that stored context.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.leanback.widget.Presenter
import life.com.by.tvplus.atv.R

class ContentCategoryAdapter(
    val fragment: Fragment,
    val viewType: Int
) : DelegateAdapter() {

    /**
     * Reading this before the first onCreateViewHolder call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        // The branch depends on the adapter's viewType, not on the item, so every holder from one
        // instance is the same kind.
        return when (viewType) {
            ITEM_SHOW_ALL -> {
                context = parent.context
                ShowAllHolder(
                    ShowAllView(context).apply {
                        LayoutInflater
                            .from(context)
                            .inflate(R.layout.item_films_show_more, this)
                        root = findViewById(R.id.showAllRoot)
                        underStroke = findViewById(R.id.underStroke)
                        text = findViewById(R.id.showAllText)
                        // The inner text view takes focus and clicks, with the view as listener,
                        // while the outer view is made unfocusable and unclickable below.
                        text.onFocusChangeListener = this
                        text.setOnClickListener(this)
                        background = null
                        isClickable = false
                        isFocusable = false
                        elevation = 0f
                    }
                )
            }

            else -> {
                context = parent.context
                ProfileMenuHolder(ProfileMenuItemView(context))
            }
        }
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        when (viewType) {
            ITEM_SHOW_ALL -> {
                // Items of another type throw ClassCastException here.
                val dynamicContent = item as DynamicContent
                (viewHolder as ShowAllHolder).view.apply {
                    setItem(dynamicContent)
                    (fragment as? ShowAllListener)?.let { setShowAllListener(it) }
                }
            }

            else -> {
                val profileMenu = item as ProfileMenu
                (viewHolder as ProfileMenuHolder).view.apply {
                    // Both branches set visibility, so a reused view never keeps the previous
                    // item's icon state.
                    profileMenu.iconRes?.let {
                        icon.setImageDrawable(ContextCompat.getDrawable(this@ContentCategoryAdapter.context, it))
                        icon.visibility = View.VISIBLE
                    } ?: kotlin.run {
                        icon.visibility = View.GONE
                    }
                    title.text = profileMenu.title
                    // A new listener is set on every bind, replacing the one from the earlier
                    // item.
                    setOnClickListener(ProfileMenuClickListener(this@ContentCategoryAdapter, profileMenu))
                }
            }
        }
    }

    override fun onViewRecycled(viewHolder: Presenter.ViewHolder) {
    }

    companion object {
        const val ITEM_SHOW_ALL = 0
    }
}
