// Film card of template films_1 (ContentAdapter kind 0): the films_2 card with a genre. ContentAdapter inflates its layout into it and sets the views.
package unnamed;

import android.content.Context;
import android.widget.TextView;

public final class Films1CardView extends Films2CardView {
    public TextView genreView;

    public Films1CardView(Context context) {
        super(context);
    }

    public final TextView getContentGenre() {
        return genreView;
    }
}
