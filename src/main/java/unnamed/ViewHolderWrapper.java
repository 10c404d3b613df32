package unnamed;

import androidx.leanback.widget.Presenter;

public final class ViewHolderWrapper extends Presenter.ViewHolder {

    public final ViewHost host;

    /**
     * Keeps the typed ViewHost alongside the base holder.
     */
    public ViewHolderWrapper(ViewHost viewHost) {
        super(viewHost);
        this.host = viewHost;
    }

}
