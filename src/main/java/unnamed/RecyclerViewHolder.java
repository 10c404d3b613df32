package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list item's view holder (RecyclerView's). */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
