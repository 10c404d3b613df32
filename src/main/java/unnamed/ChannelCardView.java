/*
 * Holds references to the child views of a channel card: two badges, an icon, the channel name, a
 * preview image, the current program's name, start time and progress bar, and a dimmer view. Every
 * field starts null and is filled in later, either through the public fields or through the
 * setters, which throw on null. The getters return whatever is stored, so a getter called before
 * its view is assigned returns null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelCardView extends CardViewBase {

    public View channelDvrBadge;

    public View channelHdBadge;

    public ImageView channelIcon;

    public TextView channelName;

    public ImageView channelPreviewImage;

    public TextView channelProgramName;

    public ProgressBar channelProgramProgress;

    public TextView channelProgramStartTime;

    public View dimmer;

    /**
     * Returns the field without any check, so it yields null until a view has been assigned.
     */
    public final View getChannelDvrBadge() {
        return this.channelDvrBadge;
    }

    public final View getChannelHdBadge() {
        return this.channelHdBadge;
    }

    public final ImageView getChannelIcon() {
        return this.channelIcon;
    }

    public final TextView getChannelName() {
        return this.channelName;
    }

    public final ImageView getChannelPreviewImage() {
        return this.channelPreviewImage;
    }

    public final TextView getChannelProgramName() {
        return this.channelProgramName;
    }

    public final ProgressBar getChannelProgramProgress() {
        return this.channelProgramProgress;
    }

    public final TextView getChannelProgramStartTime() {
        return this.channelProgramStartTime;
    }

    public final View getDimmer() {
        return this.dimmer;
    }

    public final void setChannelDvrBadge(View view) {
        // Throws before the field is written, so a setter never stores null; direct writes to the
        // public field skip this check.
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.channelDvrBadge = view;
    }

    public final void setChannelHdBadge(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.channelHdBadge = view;
    }

    public final void setChannelIcon(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.channelIcon = imageView;
    }

    public final void setChannelName(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.channelName = textView;
    }

    public final void setChannelPreviewImage(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.channelPreviewImage = imageView;
    }

    public final void setChannelProgramName(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.channelProgramName = textView;
    }

    public final void setChannelProgramProgress(ProgressBar progressBar) {
        Intrinsics.checkNotNullParameter(progressBar, "<set-?>");
        this.channelProgramProgress = progressBar;
    }

    public final void setChannelProgramStartTime(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.channelProgramStartTime = textView;
    }

    public final void setDimmer(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.dimmer = view;
    }

    /**
     * Only passes the context to the base card; no view field is assigned here, so all of them
     * stay null until set.
     */
    public ChannelCardView(Context context) {
        super(context);
    }

}
