/*
 * Exposes the views of one EPG program row through getters that each return one public field
 * unchanged. The constructor only calls super and sets no field, so each getter returns null until
 * its field is assigned from outside.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A program row of the EPG (item_epg, ContentAdapter kind 9); the getters name the same views as bind does. */
public final class EpgItemView extends FrameLayout {
    public TextView startTimeView;
    public TextView nameView;
    public TextView descriptionView;
    public ProgressBar progressView;
    public ImageView recordedView;
    /**
     * The row's root view; no getter returns it, so it is reached only through this field.
     */
    public View root;

    public EpgItemView(Context context) {
        super(context);
    }

    public TextView getProgramStartTime() {
        return startTimeView;
    }

    public TextView getProgramTitle() {
        return nameView;
    }

    public TextView getProgramDescription() {
        return descriptionView;
    }

    public ProgressBar getProgramProgress() {
        return progressView;
    }

    public ImageView getProgramRecorded() {
        return recordedView;
    }
}
