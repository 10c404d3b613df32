/*
 * Wraps the fragment view-model lazy from androidx createViewModelLazy in a ViewModelProperty, so
 * callers hold the same Lazy type that also wraps androidx ViewModelLazy.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** A fragment's view-model lazy (androidx createViewModelLazy): producers of store, extras, factory. */
public final class ViewModelLazies {
    private ViewModelLazies() {}

    public static <VM extends ViewModel> ViewModelProperty<VM> create(Fragment fragment, KClass<VM> modelClass, Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        // The store, extras and factory producers are not called here; the lazy invokes them on
        // the first getValue.
        return new ViewModelProperty<VM>(FragmentViewModelLazyKt.createViewModelLazy(fragment, modelClass, storeProducer, extrasProducer, factoryProducer));
    }
}
