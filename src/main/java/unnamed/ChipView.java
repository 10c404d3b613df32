// Content page: a one-line chip card (a genre; ContentAdapter kind 6).
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class ChipView extends FrameLayout {
    public TextView title;

    public ChipView(Context context) {
        super(context);
    }
}
