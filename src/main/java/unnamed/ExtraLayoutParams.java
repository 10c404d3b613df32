/*
 * Layout params that carry a view type and a span size on top of the base params.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Layout params with two extra values; only the size constructor initializes them.
 */
public final class ExtraLayoutParams extends BaseLayoutParams {
    public int viewType;
    public int spanSize;

    public ExtraLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtraLayoutParams(int width, int height) {
        super(width, height);
        // With the other constructors viewType stays at Java's default of 0, not -1, so the two
        // kinds of construction can be told apart.
        viewType = -1;
        spanSize = 0;
    }

    public ExtraLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public ExtraLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
