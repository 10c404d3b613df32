package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * A lazily obtained view model (the delegate of viewModels()/activityViewModels()): hands on to
 * androidx ViewModelLazy, or to the fragment lazy of {@link ViewModelLazies}.
 */
public final class ViewModelProperty<VM extends ViewModel> implements Lazy<VM> {
    private final Lazy<VM> lazy;

    /** Producers of the owner's ViewModelStore, of the factory and of the creation extras. */
    public ViewModelProperty(KClass<VM> modelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        this(new ViewModelLazy<VM>(modelClass, storeProducer, factoryProducer, extrasProducer));
    }

    public ViewModelProperty(Lazy<VM> lazy) {
        this.lazy = lazy;
    }

    @Override
    public VM getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
