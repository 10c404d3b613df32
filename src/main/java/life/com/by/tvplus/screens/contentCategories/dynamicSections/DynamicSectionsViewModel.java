/*
 * Holds a list of items for the dynamic sections screen, together with the application context and
 * a repository. items and mutableItems are one LiveData object, and nothing in this class sets a
 * value on it.
 */
package life.com.by.tvplus.screens.contentCategories.dynamicSections;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ServerRepository;

public final class DynamicSectionsViewModel extends AndroidViewModel {
    public final MutableLiveData mutableItems;
    public final MutableLiveData items;
    public final Context context;
    public final ServerRepository repository;

    public DynamicSectionsViewModel(Context appContext, ServerRepository repository) {
        super((Application) appContext);
        // Only appContext is null-checked; repository is stored as passed, null included.
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        this.mutableItems = new MutableLiveData();
        this.context = appContext;
        this.repository = repository;
        this.items = this.mutableItems;
    }
}
