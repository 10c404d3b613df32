// Film card of templates films_2 and films_6 (ContentAdapter kind 1). ContentAdapter inflates its layout into it and sets the views.
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class Films2CardView extends CardViewBase {
    public ImageView posterView;
    public TextView titleView;
    public TextView ratingView;
    public TextView additionalInfoView;
    public View dimmerView;

    public Films2CardView(Context context) {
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
}
