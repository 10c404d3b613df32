package unnamed;

import android.view.View;

/**
 * Click on a grid item view: hands the item's presenter view holder to the presenter's item click
 * listener (kind 4, ListRowAttachListener).
 */
public final class ViewClickListener implements View.OnClickListener {
    public final ListRowAttachListener owner;
    public final BridgeViewHolder viewHolder;
    public final int kind;

    public ViewClickListener(ListRowAttachListener owner, BridgeViewHolder viewHolder, int kind) {
        this.owner = owner;
        this.viewHolder = viewHolder;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (owner.presenter.itemClickListener != null) {
            owner.presenter.itemClickListener.onItemClicked(viewHolder.presenterHolder, null, null, null);
        }
    }
}
