// Content page: an episode card (ContentAdapter kind 10): poster, number, title, subtitle, and the dimmer shown while unfocused.
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class EpisodeCardView extends FrameLayout {
    public TextView titleView;
    public TextView subtitleView;
    public ImageView posterView;
    public TextView numberView;
    public View dimmerView;

    public EpisodeCardView(Context context) {
        super(context);
    }

    public TextView getEpisodeTitle() { return titleView; }

    public TextView getEpisodeSubtitle() { return subtitleView; }

    public ImageView getEpisodePoster() { return posterView; }

    public TextView getEpisodeNumber() { return numberView; }
}
