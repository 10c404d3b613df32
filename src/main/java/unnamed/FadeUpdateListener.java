package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * kind 1 and 2 pass the animated value to the target; any other kind sets it as alpha on each
 * non-null view.
 */
public final class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final FadeTarget target;

    public FadeUpdateListener(FadeTarget fadeTarget, int kind) {
        this.kind = kind;
        this.target = fadeTarget;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueanimator) {
        switch(this.kind) {
            case 1:
                FadeTarget fadetarget1 = target;
                // The animator must produce Float values, or the cast throws ClassCastException.
                fadetarget1.applyFraction((Float) valueanimator.getAnimatedValue());
                return;
            case 2:
                FadeTarget fadetarget2 = target;
                fadetarget2.applyFraction((Float) valueanimator.getAnimatedValue());
                return;
        }

        // Every other kind fades the target's views
        FadeTarget fadetarget = target;
        float alpha = (Float) valueanimator.getAnimatedValue();
        View view = fadetarget.background;
        if(view != null)
            view.setAlpha(alpha);
        view = fadetarget.foreground;
        if(view != null)
            view.setAlpha(alpha);
        view = fadetarget.overlay;
        if(view != null)
            view.setAlpha(alpha);
    }
}
