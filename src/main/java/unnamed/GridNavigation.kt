// The contents grid's arguments, the action that opens it from a content page's tag, and the
// request that opens a content page from it.
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavDirections
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.screens.content.ContentDescriptionActivity
import life.com.by.tvplus.screens.grid.FiltrationObject

/** The grid's extras: a package id (Int or String), a title, a filtration. */
class GridScreenArgs(val id: String?, val title: String?, val filtration: FiltrationObject?) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GridScreenArgs {
            bundle.classLoader = FiltrationObject::class.java.classLoader
            @Suppress("DEPRECATION")
            return GridScreenArgs(bundle.get("id")?.toString(), bundle.getString("title"),
                bundle.getParcelable("filtration"))
        }
    }
}

/** Content page -> grid of the contents with the tag's [filtration], titled [title]. */
data class ToGridDirections(val title: String?, val filtration: FiltrationObject?) : NavDirections {
    override val actionId: Int get() = R.id.fromContentDescriptionToGrid
    override val arguments: Bundle get() = Bundle().apply {
        putString("title", title)
        putParcelable("filtration", filtration)
    }
}

/** Open the content page with [content] (its extras: section, id). */
class StartRequest(val content: Bundle)

/** The content page, started from the grid. */
object RequestActivity {
    @JvmStatic
    fun getStartIntent(context: Context, content: Bundle, @Suppress("UNUSED_PARAMETER") newTask: Boolean): Intent =
        Intent(context, ContentDescriptionActivity::class.java).putExtras(content)
}
