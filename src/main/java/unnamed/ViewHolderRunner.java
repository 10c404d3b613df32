/*
 * Applies one of two adapter calls to each view holder: g with both flags true when the holder's
 * state is active, otherwise h with true.
 */
package unnamed;

public final class ViewHolderRunner implements ViewHolderAction {
    public final ActionViewEditor adapter;

    public ViewHolderRunner(ActionViewEditor adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run(RecyclerViewHolder viewHolder) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        if (holder.state.isActive()) {
            this.adapter.g(holder, true, true);
        } else {
            this.adapter.h(holder, true);
        }
    }
}
