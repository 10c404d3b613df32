// What the main screen offers the pages it hosts (channels, favorites, profile, sections).
package life.com.by.tvplus.screens.contentCategories

interface MainScreenIFace {
    /** Shows or hides the screen's progress indicator while a page loads. */
    fun setLoading(loading: Boolean)
}
