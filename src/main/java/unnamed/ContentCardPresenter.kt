/*
 * Binds package content items to film card views for a Leanback list. onCreateViewHolder builds
 * the card and captures the Context that onBindViewHolder later needs for drawables, strings and
 * arrays, so a view holder must be created before any bind. Binding fills the title, poster and
 * rating, plus an info line that depends on the content type.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat

import androidx.leanback.widget.Presenter
import life.com.by.tvplus.atv.R
import life.com.by.tvplus.server.api.models.profile.PackageResponse

class ContentCardPresenter : DelegateAdapter() {

    /**
     * Set in onCreateViewHolder; since it is lateinit, reading it in onBindViewHolder before any
     * view holder was created throws.
     */
    lateinit var context: Context

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        // The cast throws ClassCastException for any item that is not a PackageResponse.Content.
        item as PackageResponse.Content
        val card = (viewHolder as FilmCardViewHolder).card

        card.contentTitle.text = item.name

        val request = ImageLoader.get().load(item.poster)
        request.data.resize(500, 700)
        // Falls back to the vertical no-image drawable when the poster cannot be loaded.
        request.error(ContextCompat.getDrawable(context, R.drawable.ic_no_image_vertical_light)!!)
        request.into(card.contentPoster)

        item.rating?.let {
            // Formats with one decimal in the default locale, e.g. 7.25 becomes 7.3 or 7,3
            // depending on locale; a null rating clears the text instead.
            card.contentRating.text = java.lang.String.format("%.1f", it.kinopoisk)
        } ?: run { card.contentRating.text = "" }

        // Cleared first so a recycled card never keeps the previous item's text when the type
        // matches neither branch or the season count is null.
        card.contentAdditionalInfo.text = ""
        if (item.type == context.getString(R.string.content_type_film)) {
            card.contentAdditionalInfo.text = item.year.toString()
        } else if (item.type == context.getString(R.string.content_type_serial)) {

            item.seasonsInfo?.count?.let { seasonCount ->
                val seasonsDec = context.resources.getStringArray(R.array.seasons_dec)
                // Picks one of three word forms. 11-19 (also 111-119) use index 2; otherwise a
                // last digit of 1 uses index 0, 2-4 use index 1 and the rest use index 2. For
                // example, 21 gives index 0, 23 gives index 1 and 12 gives index 2.
                val lastTwoDigits = seasonCount % 100
                val seasonsWord = if (lastTwoDigits in 11..19) {
                    seasonsDec[2]
                } else {
                    when (lastTwoDigits % 10) {
                        1 -> {
                            seasonsDec[0]
                        }
                        2, 3, 4 -> {
                            seasonsDec[1]
                        }
                        else -> {
                            seasonsDec[2]
                        }
                    }
                }
                val seasonString = "$seasonCount " + seasonsWord
                card.contentAdditionalInfo.text = seasonString
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        context = parent.context
        return FilmCardViewHolder(FilmCardView(context, false))
    }

    /**
     * Nothing is released on recycle; the next bind overwrites the text fields and the poster.
     */
    override fun onViewRecycled(viewHolder: Presenter.ViewHolder) {}
}
