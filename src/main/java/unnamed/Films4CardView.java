// Film card of template films_4 (ContentAdapter kind 3); its rating is the Kinopoisk one. ContentAdapter inflates its layout into it and sets the views.
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class Films4CardView extends CardViewBase {
    public TextView titleView;
    public TextView originalNameView;
    public ImageView posterView;
    public TextView kinopoiskRatingView;
    public TextView additionalInfoView;
    public TextView countryView;
    public View dimmerView;

    public Films4CardView(Context context) {
        super(context);
    }

    public final TextView getContentTitle() {
        return titleView;
    }

    public final TextView getOriginalName() {
        return originalNameView;
    }

    public final ImageView getContentPoster() {
        return posterView;
    }

    public final TextView getContentRating() {
        return kinopoiskRatingView;
    }

    public final TextView getContentAdditionalInfo() {
        return additionalInfoView;
    }

    public final TextView getContentCountry() {
        return countryView;
    }
}
