package unnamed;

import android.content.Context;
import android.view.View;

/** A view that applies a pending drawable-state change later (DispatchRunnable kind 11). */
public class StateTrackingView extends View {
    public Object pendingStateChange;

    public StateTrackingView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
