/*
 * Static helpers that walk a view tree and hand window-insets animation work to the callback
 * stored in each view's tag. dispatchApplyInsets stores the insets on each callback and records a
 * starting screen Y. applyOffsetTranslation relies on that startY to translate the view by the
 * distance it has since moved, and resetTranslation sets the translation back to zero. Except for
 * dispatchApplyInsets, the walkers stop descending at a view that has a callback, so that callback
 * stands for its whole subtree.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import androidx.core.R;

import java.util.List;

public final class InsetsAnimationHelper extends InsetsAnimationCallbackBase {
    public static final PathInterpolator PATH_INTERPOLATOR = new PathInterpolator(0.0f, 1.1f, 0.0f, 1.0f);
    public static final ZeroDefaults ZERO_DEFAULTS = new ZeroDefaults(0);
    public static final DecelerateInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();

    public static InsetsAnimationViewCallback getAnimationCallback(View view) {
        Object tag = view.getTag(R.id.tag_window_insets_animation_callback);
        // Anything else in the tag slot, including null, gives null.
        if (tag instanceof InsetsAnimationTag) {
            return ((InsetsAnimationTag) tag).callback;
        }
        return null;
    }

    public static WindowInsets applyInsetsIfNeeded(View view, WindowInsets insets) {
        // A view that has its own apply-listener tag is left alone and the insets pass through
        // unchanged; any other view handles them in onApplyWindowInsets.
        boolean hasApplyListener = view.getTag(R.id.tag_on_apply_window_listener) != null;
        if (!hasApplyListener) {
            return view.onApplyWindowInsets(insets);
        }
        return insets;
    }

    public static void resetTranslation(View view) {
        InsetsAnimationViewCallback callback = getAnimationCallback(view);
        if (callback != null) {
            callback.view.setTranslationY(0.0f);
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                resetTranslation(viewGroup.getChildAt(i));
            }
        }
    }

    public static void dispatchProgress(View view, InsetsAnimationState state, List list) {
        InsetsAnimationViewCallback callback = getAnimationCallback(view);
        if (callback != null) {
            callback.onProgress(state, list);
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchProgress(viewGroup.getChildAt(i), state, list);
            }
        }
    }

    public static void applyOffsetTranslation(View view, AnimationEndCallback onAnimationEnd) {
        InsetsAnimationViewCallback callback = getAnimationCallback(view);
        if (callback != null) {
            int[] location = callback.location;
            callback.view.getLocationOnScreen(location);
            int topOnScreen = location[1];
            // Example: a startY of 800 with the view now at 500 on screen gives offsetY 300, so
            // translating by 300 draws the view where it started.
            callback.offsetY = callback.startY - topOnScreen;
            callback.view.setTranslationY(callback.offsetY);
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                applyOffsetTranslation(viewGroup.getChildAt(i), onAnimationEnd);
            }
        }
    }

    public static void dispatchApplyInsets(View view, WindowInsets insets, boolean hasAnimation) {
        InsetsAnimationViewCallback callback = getAnimationCallback(view);
        if (callback != null) {
            callback.lastInsets = insets;
            // Only the first view with a callback on each path records startY. Setting
            // hasAnimation to true stops nested callbacks below it from recording theirs, but
            // lastInsets is still stored on every callback.
            if (!hasAnimation) {
                int[] location = callback.location;
                callback.view.getLocationOnScreen(location);
                hasAnimation = true;
                callback.startY = location[1];
            }
        }
        // Unlike the other walkers, this one still descends into children after it finds a
        // callback.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchApplyInsets(viewGroup.getChildAt(i), insets, hasAnimation);
            }
        }
    }

    public InsetsAnimationHelper(int typeMask, Interpolator interpolator, long duration) {
        super(typeMask, interpolator, duration);
    }
}
