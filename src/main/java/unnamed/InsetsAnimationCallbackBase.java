package unnamed;

import android.view.animation.Interpolator;

/** An insets animation: which inset types it moves (typeMask), its interpolator and its duration in ms. */
public abstract class InsetsAnimationCallbackBase {
    public final int typeMask;
    public final Interpolator interpolator;
    public final long duration;

    public InsetsAnimationCallbackBase(int typeMask, Interpolator interpolator, long duration) {
        this.typeMask = typeMask;
        this.interpolator = interpolator;
        this.duration = duration;
    }
}
