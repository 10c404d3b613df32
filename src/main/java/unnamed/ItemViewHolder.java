package unnamed;

import android.view.View;

/** An action item's view holder with its state. */
public class ItemViewHolder extends RecyclerViewHolder {
    public final ItemState state = new ItemState();

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
