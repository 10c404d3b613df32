package unnamed;

import android.graphics.drawable.Drawable;

/** A drawable whose icon state is refreshed by update (DispatchRunnable kind 10). */
public abstract class AnimatedIconDrawable extends Drawable {
    public abstract void update(boolean animate);
}
