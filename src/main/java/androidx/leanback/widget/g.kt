// PlaybackControlsRowPresenter under the shrunk name the live TV controls use: g(descriptionPresenter);
// g = progress colour (h: set), e = background colour (f: set), l = action click listener.
package androidx.leanback.widget

open class g(descriptionPresenter: Presenter) : PlaybackControlsRowPresenter(descriptionPresenter) {
    var g: Int
        get() = progressColor
        set(value) { progressColor = value }
    var h: Boolean = false

    var e: Int
        get() = backgroundColor
        set(value) { backgroundColor = value }
    var f: Boolean = false

    var l: OnActionClickedListener? = null
        set(value) { field = value; onActionClickedListener = value }
}
