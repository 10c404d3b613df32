// Film card of template films_1 (ContentAdapter kind 0). ContentAdapter inflates its layout into it and sets the views.
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class Films1CardView extends CardViewBase {
    public ImageView posterView;
    public TextView titleView;
    public TextView ratingView;
    public TextView additionalInfoView;
    public TextView genreView;
    public View dimmerView;

    public Films1CardView(Context context) {
        super(context);
    }

    public final TextView getContentTitle() {
        return titleView;
    }

    public final ImageView getContentPoster() {
        return posterView;
    }

    public final TextView getContentRating() {
        return ratingView;
    }

    public final TextView getContentAdditionalInfo() {
        return additionalInfoView;
    }

    public final TextView getContentGenre() {
        return genreView;
    }
}
