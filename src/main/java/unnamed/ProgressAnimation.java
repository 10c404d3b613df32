package unnamed;

import android.view.View;

public final class ProgressAnimation extends FractionAnimator {
    public BridgeHolder progressHolder;

    public ProgressAnimation(View view, float f, boolean z, int i) {
        super(view, f, z, i);
    }

    /**
     * progressHolder must be set before the first call, or this throws NullPointerException. Only
     * RowItemPresenter presenters receive the level, and they get it before the base class runs.
     */
    @Override
    public final void setProgress(float f) {
        BridgeHolder holder = this.progressHolder;
        DelegateAdapter delegateAdapter = holder.presenter;
        if (delegateAdapter instanceof RowItemPresenter) {
            Object obj = holder.viewHolder;
            ((RowItemPresenter) delegateAdapter).applyLevel((RowItemHolder) obj, f);
        }
        super.setProgress(f);
    }
}
