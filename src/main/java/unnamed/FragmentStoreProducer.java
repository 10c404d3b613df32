package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/** The store producer of a fragment's own viewModels(): the fragment's ViewModelStore. */
public final class FragmentStoreProducer implements Function0<Object> {
    private final Fragment fragment;
    private final int kind;

    public FragmentStoreProducer(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return fragment.getViewModelStore();
    }
}
