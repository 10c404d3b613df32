/*
 * Adapts a player sub-settings list to a RecyclerView. Position 0 is a header bound by the
 * subclass, and position i maps to items[i - 1]. A row shows its check only when the player's
 * track parameters hold an override for the row's track group and that track index is selected.
 * Clicks are handed to SubSettingsClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.R;

import java.util.ArrayList;
import java.util.List;

public abstract class SubSettingsAdapter extends RecyclerAdapter {
    public List items = new ArrayList();
    public final SubSettingsHost host;

    public SubSettingsAdapter(SubSettingsHost host) {
        this.host = host;
    }

    public abstract void onItemSelected(String str);

    public abstract void bindHeader(SubSettingsViewHolder subSettingsViewHolder);

    public void bindItem(SubSettingsViewHolder holder, int i) {
        PlayerHost player = this.host.player;
        // With no player nothing is bound, not even the header, so the holder keeps its earlier
        // content.
        if (player == null) {
            return;
        }
        boolean selected = false;
        if (i == 0) {
            bindHeader(holder);
            return;
        }
        SubSettingsItem subSettingsItem = (SubSettingsItem) this.items.get(i - 1);
        TrackGroup group = subSettingsItem.track.group;
        if (((PlayerControls) player).getTrackParameters().overrides.get(group) != null
                && subSettingsItem.track.selected[subSettingsItem.index]) {
            selected = true;
        }
        holder.textView.setText(subSettingsItem.label);
        // 0 is VISIBLE and 4 is INVISIBLE, so an unchecked row still keeps the space of the check.
        holder.checkView.setVisibility(selected ? 0 : 4);
        holder.itemView.setOnClickListener(new SubSettingsClickListener(this, player, group, subSettingsItem));
    }

    @Override
    public final int getItemCount() {
        if (this.items.isEmpty()) {
            return 0;
        }
        // One extra row for the header: 3 items give 4 rows, while an empty list gives 0 rows
        // rather than a lone header.
        return this.items.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int i) {
        bindItem((SubSettingsViewHolder) holder, i);
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with the host's context and not attached to the parent, since RecyclerView
        // attaches it itself.
        View inflate = LayoutInflater.from(this.host.getContext()).inflate(R.layout.exo_styled_sub_settings_list_item, viewGroup, false);
        return new SubSettingsViewHolder(inflate);
    }
}
