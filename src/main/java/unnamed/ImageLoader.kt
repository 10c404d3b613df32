// Image loading for the cards under the names they call (instance()/get(), load, resize, placeholder, error, into), done by Glide 4.16.
package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageLoader {
    @JvmStatic
    fun instance(): ImageLoader = this

    @JvmStatic
    fun get(): ImageLoader = this

    /**
     * Only records the url; nothing is fetched until into is called.
     */
    fun load(url: String?): ImageRequest = ImageRequest(url)
}

class ImageRequest(val url: String?) {
    /** Target size in pixels; 0 keeps the view's size. */
    class Size {
        var width = 0
        var height = 0
        var uri: android.net.Uri? = null
        var resourceId = 0

        /**
         * Returns the same Size, so the call can be chained.
         */
        fun resize(width: Int, height: Int): Size {
            this.width = width
            this.height = height
            return this
        }
    }

    /**
     * A null url gives a null uri.
     */
    val data = Size().also { it.uri = url?.let(android.net.Uri::parse) }
    private var placeholder: Drawable? = null
    private var error: Drawable? = null

    fun placeholderDrawable(): Drawable? = placeholder

    fun placeholder(drawable: Drawable): ImageRequest {
        placeholder = drawable
        return this
    }

    fun error(drawable: Drawable): ImageRequest {
        error = drawable
        return this
    }

    fun into(view: ImageView) {
        var request = Glide.with(view).load(url)
        // Both sides must be positive to override the size. For example, resize(300, 0) is
        // ignored, and Glide sizes the image to the view.
        if (data.width > 0 && data.height > 0) request = request.override(data.width, data.height)
        // An unset placeholder or error leaves Glide's defaults in place.
        placeholder?.let { request = request.placeholder(it) }
        error?.let { request = request.error(it) }
        // Glide.with(view) ties the load to the view's lifecycle, and into starts it.
        request.into(view)
    }
}
