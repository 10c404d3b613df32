/*
 * Extends FractionAnimator so each progress step also drives a row item presenter's level before
 * the base animation applies it.
 */
package unnamed;

import android.view.View;

public final class ProgressAnimation extends FractionAnimator {
    /**
     * Must be set before the first setProgress call, because it is dereferenced there without a
     * null check.
     */
    public BridgeHolder progressHolder;

    public ProgressAnimation(View view, float scale, boolean useDimmer, int duration) {
        super(view, scale, useDimmer, duration);
    }

    @Override
    public final void setProgress(float progress) {
        BridgeHolder holder = this.progressHolder;
        DelegateAdapter delegateAdapter = holder.presenter;
        // Only a RowItemPresenter gets the level. Any other presenter receives just the base
        // animation.
        if (delegateAdapter instanceof RowItemPresenter) {
            ((RowItemPresenter) delegateAdapter).applyLevel((RowItemHolder) holder.viewHolder, progress);
        }
        super.setProgress(progress);
    }
}
