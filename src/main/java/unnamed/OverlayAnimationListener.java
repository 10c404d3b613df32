/*
 * Finishes an action-bar controller animation. Action 0 ends a hide: it resets translations, sets
 * the container to GONE, ends any running action mode and requests insets again. Any other action
 * only drops the animator and asks the container for a new layout.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.core.view.ViewCompat;


public final class OverlayAnimationListener extends ListenerAdapter {
    public final ActionBarController overlay;
    public final int action;

    public OverlayAnimationListener(ActionBarController controller, int action) {
        super();
        this.action = action;
        this.overlay = controller;
    }

    @Override
    public final void onAnimationEnd() {
        ActionBarController controller = this.overlay;
        switch (this.action) {
            case 0:
                // The content view is reset only when it was animated along with the container,
                // and then both go back to zero translation together.
                if (controller.contentAnimated) {
                    View view = controller.contentView;
                    if (view != null) {
                        view.setTranslationY(0.0f);
                        controller.container.setTranslationY(0.0f);
                    }
                }
                controller.container.setVisibility(View.GONE);
                controller.container.setTransitioning(false);
                // Dropped so the controller no longer holds the finished animator.
                controller.currentAnimator = null;
                ActionModeCallback callback = controller.modeCallback;
                // The callback is told once, and then both fields are cleared so a later end
                // cannot destroy the same mode again.
                if (callback != null) {
                    callback.onDestroyActionMode(controller.actionMode);
                    controller.actionMode = null;
                    controller.modeCallback = null;
                }
                ActionBarOverlayLayout actionBarOverlayLayout = controller.overlayLayout;
                if (actionBarOverlayLayout != null) {
                    ViewCompat.requestApplyInsets(actionBarOverlayLayout);
                    return;
                }
                return;
            default:
                controller.currentAnimator = null;
                controller.container.requestLayout();
                return;
        }
    }
}
