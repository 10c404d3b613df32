package unnamed;

import android.view.View;

/** Click on a sub-settings row: the host selects that track and the adapter is told the chosen label. */
public final class SubSettingsClickListener implements View.OnClickListener {
    public final SubSettingsAdapter adapter;
    public final PlayerHost player;
    public final TrackGroup group;
    public final SubSettingsItem item;

    public SubSettingsClickListener(SubSettingsAdapter adapter, PlayerHost player, TrackGroup group, SubSettingsItem item) {
        this.adapter = adapter;
        this.player = player;
        this.group = group;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.host.selectTrack(group, item.index);
        adapter.onItemSelected(item.label);
    }
}
