package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * The producers of an activity's viewModels(): kinds 1 and 4 its ViewModelStore, 0 and 3 its
 * default factory, 2 and 5 its default creation extras.
 */
public final class ViewModelSupplier implements Function0<Object> {
    private final ComponentActivity activity;
    private final int kind;

    public ViewModelSupplier(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind % 3) {
            case 1: return activity.getViewModelStore();
            case 0: return activity.getDefaultViewModelProviderFactory();
            default: return activity.getDefaultViewModelCreationExtras();
        }
    }
}
