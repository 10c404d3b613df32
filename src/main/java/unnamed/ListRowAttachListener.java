/*
 * Bridge-adapter hooks for list-row items that apply the owning presenter's settings as holders
 * are created, bound, attached and unbound. Click handlers are set on bind and cleared on unbind,
 * but only while the presenter has an item click listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ListRowAttachListener extends BridgeAdapterListener {
    public final ItemRowPresenter presenter;

    public ListRowAttachListener(ItemRowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onAttachedToWindow(BridgeViewHolder viewHolder) {
        viewHolder.itemView.setActivated(true);
    }

    @Override
    public final void onBind(BridgeViewHolder viewHolder) {
        // The handler goes on the presenter holder's view, not on itemView, and onUnbind clears
        // that same view.
        if (presenter.itemClickListener != null) {
            viewHolder.presenterHolder.view.setOnClickListener(new ViewClickListener(this, viewHolder, 4));
        }

    }

    @Override
    public final void onCreate(BridgeViewHolder viewHolder) {
        // Marking the item a transition group makes it move as one unit in activity transitions;
        // the presenter's optional initializer then runs on it.
        View itemView = viewHolder.itemView;
        if (itemView instanceof ViewGroup) {
            ((ViewGroup) itemView).setTransitionGroup(true);
        }

        ViewInitializer initializer = presenter.viewInitializer;
        if (initializer != null) {
            initializer.initialize(itemView);
        }

    }

    @Override
    public final void onUnbind(BridgeViewHolder viewHolder) {
        if (presenter.itemClickListener != null) {
            viewHolder.presenterHolder.view.setOnClickListener(null);
        }

    }
}
