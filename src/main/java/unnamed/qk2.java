package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** Short names of Kotlin/androidx top-level functions. */
public final class qk2 {
    private qk2() {}

    /** {@link ViewModelLazies#create}: a fragment's view-model lazy from producers of store, extras, factory. */
    public static <VM extends ViewModel> ViewModelProperty<VM> k(Fragment fragment, KClass<VM> modelClass, Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        return ViewModelLazies.create(fragment, modelClass, storeProducer, extrasProducer, factoryProducer);
    }
}
