// ListRowPresenter under the shrunk name the code uses: e(zoomFactor); h = shadow, c = select effect.
package androidx.leanback.widget

open class e(focusZoomFactor: Int) : ListRowPresenter(focusZoomFactor) {
    var h: Boolean
        get() = shadowEnabled
        set(value) { shadowEnabled = value }

    var c: Boolean
        get() = selectEffectEnabled
        set(value) { selectEffectEnabled = value }
}
