// Base of the card views (FilmCardView, ChannelCardView, ...): leanback's BaseCardView.
package unnamed;

import android.content.Context;

import androidx.leanback.widget.BaseCardView;

public class CardViewBase extends BaseCardView {
    public CardViewBase(Context context) {
        super(context);
    }
}
