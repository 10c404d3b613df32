// The "show all" card ending a compilation row (ContentCategoryAdapter): focus shows its under-stroke, a click hands
// the compilation to the listener.
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class ShowAllView extends CardViewBase implements View.OnFocusChangeListener, View.OnClickListener {
    public View root;
    public View underStroke;
    public TextView text;
    private DynamicContent item;
    private ShowAllListener listener;

    public ShowAllView(Context context) {
        super(context);
    }

    public void setItem(DynamicContent item) {
        this.item = item;
    }

    public void setShowAllListener(ShowAllListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        underStroke.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (item != null && listener != null) listener.onShowAll(item);
    }
}
