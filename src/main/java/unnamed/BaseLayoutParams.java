/*
 * Passes each constructor straight to MarginLayoutParams, so subclasses get the XML, explicit-size
 * and copy forms.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/** Margin layout params that the project's own layout params (ExtraLayoutParams, FlexLayoutParams) extend. */
public class BaseLayoutParams extends ViewGroup.MarginLayoutParams {
    public BaseLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLayoutParams(int width, int height) {
        super(width, height);
    }

    /**
     * Copies the margins as well as the width and height; the plain LayoutParams form below starts
     * with zero margins.
     */
    public BaseLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public BaseLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
