package unnamed;

import android.view.View;

import androidx.leanback.widget.Presenter;
import androidx.recyclerview.widget.RecyclerView;

/** A bridge adapter's item holder: the item view and the presenter's view holder inside it. */
public class BridgeViewHolder extends RecyclerView.ViewHolder {
    public final Presenter.ViewHolder presenterHolder;

    public BridgeViewHolder(View itemView, Presenter.ViewHolder presenterHolder) {
        super(itemView);
        this.presenterHolder = presenterHolder;
    }
}
