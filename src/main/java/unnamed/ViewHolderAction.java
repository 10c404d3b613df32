package unnamed;

/** A task run on a list item's view holder once the item is selected. */
public interface ViewHolderAction {
    void run(RecyclerViewHolder viewHolder);
}
