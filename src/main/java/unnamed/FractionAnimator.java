package unnamed;

import android.view.View;

/**
 * Animates a view's focus highlight: at progress p the view is scaled by 1 + (scale - 1) * p.
 * useDimmer and duration are kept for the animation's owner.
 */
public class FractionAnimator {
    public final View view;
    public final float scale;
    public final boolean useDimmer;
    public final int duration;
    public float progress;

    public FractionAnimator(View view, float scale, boolean useDimmer, int duration) {
        this.view = view;
        this.scale = scale;
        this.useDimmer = useDimmer;
        this.duration = duration;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        float viewScale = 1.0f + (scale - 1.0f) * progress;
        view.setScaleX(viewScale);
        view.setScaleY(viewScale);
    }
}
