// Show-more card (ContentAdapter default kind). ContentAdapter inflates its layout into it and sets the views.
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ShowMoreCardView extends CardViewBase {
    public View strokeView;
    public TextView showAllView;

    public ShowMoreCardView(Context context) {
        super(context);
    }
}
