/*
 * Keeps a favorites LiveData and a repository. favorites and mutableFavorites are one object, and
 * this class sets no value on it, so observers see nothing until other code sets one.
 */
package life.com.by.tvplus.screens.contentCategories.favorites;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ServerRepository;

public final class FavoritesViewModel extends AndroidViewModel {
    public final MutableLiveData mutableFavorites;
    public final MutableLiveData favorites;
    public final ServerRepository repository;

    public FavoritesViewModel(Context appContext, ServerRepository repository) {
        super((Application) appContext);
        // Unlike the other ViewModels here, this one keeps no context field; the application is
        // reachable only through the AndroidViewModel base.
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        this.mutableFavorites = new MutableLiveData();
        this.repository = repository;
        this.favorites = this.mutableFavorites;
    }
}
