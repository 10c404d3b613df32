package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * The injection hook an activity registers in its constructor. The activity has no injected
 * fields (it takes what it needs from {@link AppDependencies}), so there is nothing to fill in.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final Activity activity;
    public final int kind;

    public ContextAvailableListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
    }
}
