package unnamed;

import android.view.View;

import androidx.leanback.widget.Presenter;

/**
 * Adds nothing to Presenter.ViewHolder and wraps the given view as it is.
 */
public final class PlainViewHolder extends Presenter.ViewHolder {
    public PlainViewHolder(View v) {
        super(v);
    }
}
