/*
 * Wraps a platform TypedArray resolved from the attribute set, the default style attribute and the
 * default style resource. Call obtain, read values through getDrawable, then recycle once reads
 * are done.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/** Styled attribute values read from a theme; typedArray is the platform TypedArray. recycle() when done. */
public final class StyledAttributes {
    public final TypedArray typedArray;

    private StyledAttributes(TypedArray typedArray) {
        this.typedArray = typedArray;
    }

    public static StyledAttributes obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return new StyledAttributes(context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
    }

    public Drawable getDrawable(int index) {
        // The index is a position in the attrs array given to obtain, not a resource id.
        return typedArray.getDrawable(index);
    }

    public void recycle() {
        typedArray.recycle();
    }
}
