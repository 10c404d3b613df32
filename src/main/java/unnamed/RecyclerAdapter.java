package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A list adapter whose holders are RecyclerViewHolders (RecyclerView's Adapter). */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
}
