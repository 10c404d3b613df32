// The view holders of ContentAdapter's card kinds and ContentCardPresenter: a leanback Presenter.ViewHolder holding its typed card as view (card for the same).
package unnamed

import androidx.leanback.widget.Presenter

/**
 * Each holder hands its card to Presenter.ViewHolder, whose view field is a plain View, and keeps
 * the same object typed as its own view property, so binding code reaches the card's members
 * without a cast.
 */
class Films1ViewHolder(val view: Films1CardView) : Presenter.ViewHolder(view)
class Films2ViewHolder(val view: Films2CardView) : Presenter.ViewHolder(view)
/**
 * Films3ViewHolder holds a FilmCardView, the same card type as FilmCardViewHolder, not a card type
 * of its own.
 */
class Films3ViewHolder(val view: FilmCardView) : Presenter.ViewHolder(view)
class Films4ViewHolder(val view: Films4CardView) : Presenter.ViewHolder(view)
class Films5ViewHolder(val view: Films5CardView) : Presenter.ViewHolder(view)

class FilmCardViewHolder(val view: FilmCardView) : Presenter.ViewHolder(view) {
    /**
     * card returns the very object held in view, so reading either gives the same card.
     */
    val card: FilmCardView get() = view
}

/**
 * These holders follow the same pattern: the typed card is both the base holder's view and this
 * holder's view property.
 */
class ChannelViewHolder(val view: ChannelCardView) : Presenter.ViewHolder(view)
class TwoLineViewHolder(val view: TwoLineChipView) : Presenter.ViewHolder(view)
class DateViewHolder(val view: DateView) : Presenter.ViewHolder(view)
class EpgViewHolder(val view: EpgItemView) : Presenter.ViewHolder(view)
class EpisodeViewHolder(val view: EpisodeCardView) : Presenter.ViewHolder(view)
class PackageViewHolder(val view: PackageCardView) : Presenter.ViewHolder(view)
class PackageExtendedViewHolder(val view: PackageExtendedCardView) : Presenter.ViewHolder(view)
