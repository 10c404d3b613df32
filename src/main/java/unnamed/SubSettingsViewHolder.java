package unnamed;

import android.view.View;
import android.widget.TextView;

/** A row of the player's sub-settings list: its text and check mark (media3-ui's exo_text and exo_check). */
public class SubSettingsViewHolder extends RecyclerViewHolder {
    public final TextView textView;
    public final View checkView;

    public SubSettingsViewHolder(View itemView) {
        super(itemView);
        this.textView = itemView.findViewById(androidx.media3.ui.R.id.exo_text);
        this.checkView = itemView.findViewById(androidx.media3.ui.R.id.exo_check);
    }
}
