// FullWidthDetailsOverviewRowPresenter under the shrunk name the content page checks for (the overview row presenter, with its facets).
package androidx.leanback.widget

open class b(details: Presenter) : unnamed.BasePresenter(details)
