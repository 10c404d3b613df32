package unnamed;

import android.view.View;

/**
 * Adds nothing to PresenterViewHolder and wraps the given view as it is.
 */
public final class PlainViewHolder extends PresenterViewHolder {
    public PlainViewHolder(View v) {
        super(v);
    }
}
