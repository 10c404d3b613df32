/*
 * Builds a focusable, clickable film card by inflating the three-card item layout into itself and
 * keeping references to its poster, title, rating, extra-info and dimmer views. An optional dimmer
 * decides whether a focus handler is attached. The getters and setters expose those references,
 * and each setter rejects null through Intrinsics.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import life.com.by.tvplus.atv.R;

public final class FilmCardView extends CardViewBase {
    public ImageView posterView;
    public TextView titleView;
    public TextView ratingView;
    public TextView additionalInfoView;
    public View dimmerView;

    public FilmCardView(Context context, boolean withDimmer) {
        super(context);
        // Inflating with this as the root attaches the layout's views to the card, so the
        // findViewById calls below look in that inflated tree.
        LayoutInflater.from(context).inflate(R.layout.item_films_3_card, this);
        View title = findViewById(R.id.title);
        // Throws NullPointerException if the layout lacks this id. The same check repeats for each
        // view below, so a missing view fails construction.
        Intrinsics.checkNotNullExpressionValue(title, "findViewById(...)");
        this.titleView = (TextView) title;
        View poster = findViewById(R.id.contentPoster);
        Intrinsics.checkNotNullExpressionValue(poster, "findViewById(...)");
        this.posterView = (ImageView) poster;
        View rating = findViewById(R.id.contentRating);
        Intrinsics.checkNotNullExpressionValue(rating, "findViewById(...)");
        this.ratingView = (TextView) rating;
        View additionalInfo = findViewById(R.id.additionalContentInfo);
        Intrinsics.checkNotNullExpressionValue(additionalInfo, "findViewById(...)");
        this.additionalInfoView = (TextView) additionalInfo;
        View dimmer = findViewById(R.id.dimmer);
        Intrinsics.checkNotNullExpressionValue(dimmer, "findViewById(...)");
        this.dimmerView = dimmer;
        // Without the dimmer, it is set INVISIBLE: it keeps its space but isn't drawn, and no
        // focus listener is installed. With it, FocusChangeHandler handles focus changes.
        if (!withDimmer) {
            dimmer.setVisibility(View.INVISIBLE);
        } else {
            setOnFocusChangeListener(new FocusChangeHandler(7, this));
        }
        // Clearing the background leaves the look to the inflated layout. Focusable and clickable
        // are what let the card take focus and clicks.
        setBackground(null);
        setClickable(true);
        setFocusable(true);
    }

    public final TextView getContentAdditionalInfo() {
        return this.additionalInfoView;
    }

    public final ImageView getContentPoster() {
        return this.posterView;
    }

    public final TextView getContentRating() {
        return this.ratingView;
    }

    public final TextView getContentTitle() {
        return this.titleView;
    }

    public final View getDimmer() {
        return this.dimmerView;
    }

    public final void setContentAdditionalInfo(TextView textView) {
        // The setter replaces only the stored reference. The old view stays in the layout.
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.additionalInfoView = textView;
    }

    public final void setContentPoster(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.posterView = imageView;
    }

    public final void setContentRating(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.ratingView = textView;
    }

    public final void setContentTitle(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.titleView = textView;
    }

    public final void setDimmer(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.dimmerView = view;
    }
}
