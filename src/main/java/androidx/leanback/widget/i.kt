// RowPresenter.ViewHolder under the shrunk name the click listeners use.
package androidx.leanback.widget

typealias i = RowPresenter.ViewHolder
