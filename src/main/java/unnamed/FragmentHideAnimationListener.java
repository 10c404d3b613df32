/*
 * Runs the hide animation of a fragment in the player activity. When the animation starts, it
 * fades the binding's two views to transparent. When it ends, it removes the fragment from the
 * activity.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import life.com.by.tvplus.screens.playerTv.PlayerTvActivity;

public final class FragmentHideAnimationListener implements Animation.AnimationListener {

    public final PlayerTvActivity activity;
    public final Fragment fragment;

    public FragmentHideAnimationListener(PlayerTvActivity playerTvActivity, Fragment fragment) {
        this.activity = playerTvActivity;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // A null fragment is allowed; in that case the end of the animation removes nothing.
        Fragment fragment = this.fragment;
        if (fragment != null) {
            this.activity.removeFragment(fragment);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // If the binding was never set, the Kotlin uninitialized-property call throws, so the
        // throw null after it is never reached.
        PlayerBinding playerBinding = this.activity.binding;
        if (playerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FrameLayout) playerBinding.second).animate().alpha(0.0f).setDuration(250L);
        // Both views fade to alpha 0, the second over 250 ms and the first over 500 ms. The
        // binding is read again here, so it must still be set.
        PlayerBinding playerBinding2 = this.activity.binding;
        if (playerBinding2 != null) {
            ((View) playerBinding2.first).animate().alpha(0.0f).setDuration(500L);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
