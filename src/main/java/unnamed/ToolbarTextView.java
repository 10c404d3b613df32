package unnamed;

import android.content.Context;
import android.widget.TextView;

/** The title or subtitle text view of a toolbar. */
public class ToolbarTextView extends TextView {
    public ToolbarTextView(Context context) {
        super(context);
    }
}
