package unnamed;

import android.view.View;
import android.view.WindowInsets;

import java.util.List;

/**
 * The insets-animation callback kept on a view: view is the animated View, location an int[2]
 * for its screen location, startY its recorded top, offsetY the translation applied, lastInsets
 * the insets last dispatched.
 */
public abstract class InsetsAnimationViewCallback {
    public View view;
    public int[] location = new int[2];
    public int startY;
    public int offsetY;
    public WindowInsets lastInsets;

    /** Called as the animation progresses; runningAnimations lists the animations under way. */
    public abstract void onProgress(InsetsAnimationState state, List runningAnimations);
}
