package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Short name of a guided-step action filled in through its fields (see {@link ActionItem}): a id,
 * c title, g edit title, d description, h edit description, b icon, i edit mode, j input type,
 * k description input type, l edit input type, m description edit input type, f flags.
 */
public class zq0 extends ActionItem {
    public long a;
    public Drawable b;
    public CharSequence c;
    public CharSequence d;
    public int f;
    public CharSequence g;
    public CharSequence h;
    public int i;
    public int j;
    public int k;
    public int l;
    public int m;

    public zq0(long id) {
        super(id);
        this.a = id;
    }

    @Override
    public void build(Context context) {
        applyValues(context, a, c, g, d, h, b, i, j, k, l, m, f);
    }
}
