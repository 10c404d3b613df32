package unnamed;

import android.view.View;

/**
 * The views a player-controls fade/slide animation changes (FadeUpdateListener,
 * VisibilityAnimatorListener). Null views are skipped by the listeners.
 */
public abstract class FadeTarget {
    public View background;
    public View foreground;
    public View overlay;
    public View overlayView;
    public View contentView;
    public View controlsView;
    public View fadeView;
    public View auxiliaryView;
    public View slidingPanelView;
    public boolean skipFade;

    /** Applies an animated fraction (0..1) to the target. */
    public abstract void applyFraction(float fraction);

    /** Applies a View visibility (VISIBLE, INVISIBLE, GONE) to the target. */
    public abstract void applyVisibility(int visibility);
}
