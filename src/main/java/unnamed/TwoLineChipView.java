// Content page: a two-line chip card (a team member and the role; ContentAdapter kind 7).
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class TwoLineChipView extends FrameLayout {
    public TextView title;
    public TextView subtitle;

    public TwoLineChipView(Context context) {
        super(context);
    }
}
