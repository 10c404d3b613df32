// Base of the profile menu card (ProfileMenuItemView): leanback's BaseCardView.
package unnamed;

import android.content.Context;

import androidx.leanback.widget.BaseCardView;

public class BaseCardLayout extends BaseCardView {
    public BaseCardLayout(Context context) {
        super(context);
    }
}
