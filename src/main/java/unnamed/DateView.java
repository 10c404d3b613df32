package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A day header of the EPG (item_date, ContentAdapter kind 8). */
public final class DateView extends FrameLayout {
    public TextView dateText;
    public View root;

    public DateView(Context context) {
        super(context);
    }
}
