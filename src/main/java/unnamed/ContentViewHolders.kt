// The view holders of ContentAdapter's card kinds and ContentCardPresenter: a leanback Presenter.ViewHolder holding its typed card as view (card for the same).
package unnamed

class Films1ViewHolder(val view: Films1CardView) : PresenterViewHolder(view)
class Films2ViewHolder(val view: Films2CardView) : PresenterViewHolder(view)
class Films3ViewHolder(val view: FilmCardView) : PresenterViewHolder(view)
class Films4ViewHolder(val view: Films4CardView) : PresenterViewHolder(view)
class Films5ViewHolder(val view: Films5CardView) : PresenterViewHolder(view)

class FilmCardViewHolder(val view: FilmCardView) : PresenterViewHolder(view) {
    val card: FilmCardView get() = view
}

class ChannelViewHolder(val view: ChannelCardView) : PresenterViewHolder(view)
class TwoLineViewHolder(val view: TwoLineChipView) : PresenterViewHolder(view)
class DateViewHolder(val view: DateView) : PresenterViewHolder(view)
class EpgViewHolder(val view: EpgItemView) : PresenterViewHolder(view)
class EpisodeViewHolder(val view: EpisodeCardView) : PresenterViewHolder(view)
class PackageViewHolder(val view: PackageCardView) : PresenterViewHolder(view)
class PackageExtendedViewHolder(val view: PackageExtendedCardView) : PresenterViewHolder(view)
