package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

/** A view whose alpha is animated by alphaAnimator; alphaValue is the current alpha. */
public class FadingView extends View {
    public final ValueAnimator alphaAnimator = new ValueAnimator();
    public float alphaValue = 1.0f;
    public boolean isFadingOut;

    public FadingView(Context context) {
        super(context);
        alphaAnimator.addUpdateListener(animator -> {
            alphaValue = (Float) animator.getAnimatedValue();
            setAlpha(alphaValue);
        });
    }
}
