// Film card of template films_5 (ContentAdapter kind 4). ContentAdapter inflates its layout into it and sets the views.
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Each getter returns one public field unchanged, and the constructor leaves every field null, so
 * the views must be assigned before any getter's result is used.
 */
public final class Films5CardView extends CardViewBase {
    public TextView titleView;
    public TextView originalNameView;
    public TextView additionalInfoView;
    /**
     * A second info line, separate from additionalInfoView, returned by
     * getContentAdditionalInfoSecond.
     */
    public TextView additionalInfoSecondView;
    public TextView descriptionView;
    public ImageView posterView;
    public TextView kinopoiskRatingView;
    public TextView imdbRatingView;
    /**
     * The only view field with no getter; it is reached only through the field itself.
     */
    public View dimmerView;

    public Films5CardView(Context context) {
        super(context);
    }

    public final TextView getContentTitle() {
        return titleView;
    }

    public final TextView getContentOriginalName() {
        return originalNameView;
    }

    public final TextView getContentAdditionalInfo() {
        return additionalInfoView;
    }

    public final TextView getContentAdditionalInfoSecond() {
        return additionalInfoSecondView;
    }

    public final TextView getContentDescriptionText() {
        return descriptionView;
    }

    public final ImageView getContentPoster() {
        return posterView;
    }

    /**
     * The two ratings come from separate views, kinopoiskRatingView here and imdbRatingView below.
     */
    public final TextView getContentKinopoiskRating() {
        return kinopoiskRatingView;
    }

    public final TextView getContentImdbRating() {
        return imdbRatingView;
    }
}
