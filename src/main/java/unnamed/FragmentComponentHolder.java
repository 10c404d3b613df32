package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

/** Holds a fragment's {@link FragmentInjector}, made on first use from the app's {@link AppDependencies}. */
public final class FragmentComponentHolder {
    private final Fragment fragment;
    private FragmentInjector injector;

    public FragmentComponentHolder(Fragment fragment) {
        this.fragment = fragment;
    }

    public synchronized Object get() {
        if (injector == null) {
            injector = new FragmentInjector(AppDependencies.from(fragment.requireContext()));
        }
        return injector;
    }

    /** The activity under a chain of context wrappers, or null. */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
