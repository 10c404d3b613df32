/*
 * Animator update listener that acts on its kind. It either passes the animated float to the
 * target's applyFraction, or sets that float as the alpha of up to three target views.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final FadeTarget target;

    public FadeUpdateListener(FadeTarget fadeTarget, int kind) {
        this.kind = kind;
        this.target = fadeTarget;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Kinds 1 and 2 behave the same. The animated value must be a Float, or the cast throws
        // ClassCastException.
        switch(this.kind) {
            case 1:
                target.applyFraction((Float) valueAnimator.getAnimatedValue());
                return;
            case 2:
                target.applyFraction((Float) valueAnimator.getAnimatedValue());
                return;
        }

        // Every other kind fades the target's views
        float alpha = (Float) valueAnimator.getAnimatedValue();
        // Null views are skipped, so a target that has only some views set still fades those.
        View view = target.background;
        if(view != null)
            view.setAlpha(alpha);
        view = target.foreground;
        if(view != null)
            view.setAlpha(alpha);
        view = target.overlay;
        if(view != null)
            view.setAlpha(alpha);
    }
}
