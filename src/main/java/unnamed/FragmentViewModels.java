package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** Other names of {@link ViewModelLazies#create}: producers of store, extras, factory. */
public final class FragmentViewModels {
    private FragmentViewModels() {}

    public static <VM extends ViewModel> ViewModelProperty<VM> viewModels(Fragment fragment, KClass<VM> modelClass, Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        return ViewModelLazies.create(fragment, modelClass, storeProducer, extrasProducer, factoryProducer);
    }

    public static <VM extends ViewModel> ViewModelProperty<VM> createLazy(Fragment fragment, KClass<VM> modelClass, Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        return ViewModelLazies.create(fragment, modelClass, storeProducer, extrasProducer, factoryProducer);
    }
}
