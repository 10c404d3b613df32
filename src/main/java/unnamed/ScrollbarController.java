package unnamed;

import android.animation.ValueAnimator;

/** Shows and hides a scrollbar: animationState 0 hidden, 1 showing, 2 shown, 3 hiding (DispatchRunnable kind 13 fades it out). */
public class ScrollbarController {
    public int animationState;
    public final ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
}
