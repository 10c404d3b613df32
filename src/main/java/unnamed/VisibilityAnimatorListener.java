/*
 * Animator listener whose start and end handlers switch on a mode fixed at construction, showing,
 * hiding or fading views held by a FadeTarget. Mode 0 fades the fade view out at start and hides
 * the overlay, content and controls at end. Mode 1 shows those views at start and fades the fade
 * view in. Modes 2 and 3 make the target INVISIBLE at start and VISIBLE at end. Mode 4 slides in
 * the sliding panel at start and hides the auxiliary view at end. Mode 5 shows the auxiliary view
 * at start and hides the sliding panel at end. Mode 1 and modes above 5 do nothing at end, and
 * modes above 5 show the auxiliary view at start.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * The mode selects which views this listener changes.
 */
public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final FadeTarget controller;

    public VisibilityAnimatorListener(FadeTarget fadeTarget, int mode) {
        this.mode = mode;
        this.controller = fadeTarget;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0: {
                View overlay = this.controller.overlayView;
                // Each view is null-checked on its own, so a target missing one of them still
                // hides the others.
                if (overlay != null) {
                    overlay.setVisibility(View.INVISIBLE);
                }
                View content = this.controller.contentView;
                if (content != null) {
                    content.setVisibility(View.INVISIBLE);
                }
                View controls = this.controller.controlsView;
                if (controls != null) {
                    controls.setVisibility(View.INVISIBLE);
                }
                return;
            }
            // Modes 2 and 3 behave the same in both handlers.
            case 2:
                this.controller.applyVisibility(View.VISIBLE);
                return;
            case 3:
                this.controller.applyVisibility(View.VISIBLE);
                return;
            case 4: {
                View view = this.controller.auxiliaryView;
                if (view != null) {
                    view.setVisibility(View.INVISIBLE);
                }
                return;
            }
            case 5: {
                View view = this.controller.slidingPanelView;
                if (view != null) {
                    view.setVisibility(View.INVISIBLE);
                }
                return;
            }
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0: {
                View fadeView = this.controller.fadeView;
                // Fades only when the fade view is a FadingView and skipFade is off; otherwise the
                // start changes nothing.
                if ((fadeView instanceof FadingView) && !this.controller.skipFade) {
                    FadingView fadingView = (FadingView) fadeView;
                    ValueAnimator valueAnimator = fadingView.alphaAnimator;
                    // A fade in progress is cancelled and restarted from the current alphaValue,
                    // so a fade-in stopped at 0.6 runs from 0.6 to 0 over 250 ms.
                    if (valueAnimator.isStarted()) {
                        valueAnimator.cancel();
                    }
                    valueAnimator.setFloatValues(fadingView.alphaValue, 0.0f);
                    valueAnimator.setDuration(250L);
                    valueAnimator.start();
                }
                return;
            }
            case 1: {
                View overlay = this.controller.overlayView;
                if (overlay != null) {
                    overlay.setVisibility(View.VISIBLE);
                }
                View content = this.controller.contentView;
                if (content != null) {
                    content.setVisibility(View.VISIBLE);
                }
                View controls = this.controller.controlsView;
                if (controls != null) {
                    // Controls appear at once only when skipFade is set; otherwise they stay
                    // INVISIBLE while the fade view fades in.
                    controls.setVisibility(this.controller.skipFade ? View.VISIBLE : View.INVISIBLE);
                }
                View fadeView = this.controller.fadeView;
                if ((fadeView instanceof FadingView) && !this.controller.skipFade) {
                    FadingView fadingView = (FadingView) fadeView;
                    ValueAnimator valueAnimator = fadingView.alphaAnimator;
                    if (valueAnimator.isStarted()) {
                        valueAnimator.cancel();
                    }
                    // The fading-out flag is cleared before the fade-in starts, so it reads false
                    // for the whole fade-in.
                    fadingView.isFadingOut = false;
                    valueAnimator.setFloatValues(fadingView.alphaValue, 1.0f);
                    valueAnimator.setDuration(250L);
                    valueAnimator.start();
                }
                return;
            }
            case 2:
                this.controller.applyVisibility(View.INVISIBLE);
                return;
            case 3:
                this.controller.applyVisibility(View.INVISIBLE);
                return;
            case 4: {
                View view = this.controller.slidingPanelView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    View panel = this.controller.slidingPanelView;
                    // Shifts the panel right by its own width and scrolls its content by the same
                    // width; the width comes from the last layout, so it is 0 if the panel has not
                    // been laid out yet.
                    panel.setTranslationX(panel.getWidth());
                    View scrolledPanel = this.controller.slidingPanelView;
                    scrolledPanel.scrollTo(scrolledPanel.getWidth(), 0);
                }
                return;
            }
            default: {
                // This default branch covers mode 5 and every mode above it.
                View view = this.controller.auxiliaryView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }
}
