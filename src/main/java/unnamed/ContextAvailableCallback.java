package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Another name of {@link ContextAvailableListener}: the injection hook of {@link InjectedActivityBase};
 * there are no injected fields to fill in.
 */
public final class ContextAvailableCallback implements OnContextAvailableListener {
    public final Activity activity;
    public final int kind;

    public ContextAvailableCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
    }
}
