/*
 * Layout params for a flex-style container. On top of the base params they add a per-child order,
 * self alignment, minimum and maximum sizes, the line the child sits on, and wrap indices. Every
 * constructor only forwards to the base class, so the added int fields start at 0 and line and
 * wrapIndices start null.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class FlexLayoutParams extends BaseLayoutParams {
    public int alignSelf;
    public FlexLine line;
    public int maxHeight;
    public int maxWidth;
    public int minHeight;
    public int minWidth;
    public int order;
    public int[] wrapIndices;

    public FlexLayoutParams(int width, int height) {
        super(width, height);
    }

    public FlexLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public FlexLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public FlexLayoutParams(BaseLayoutParams source) {
        super(source);
    }
}
