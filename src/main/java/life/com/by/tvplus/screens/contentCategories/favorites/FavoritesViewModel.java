package life.com.by.tvplus.screens.contentCategories.favorites;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ServerRepository;
import unnamed.s8;
import unnamed.yg1;

/**
 * favorites and mutableFavorites point to a single instance. No context is kept here, only the
 * repository.
 */
public final class FavoritesViewModel extends s8 {
    public final yg1 mutableFavorites;
    public final yg1 favorites;
    public final ServerRepository repository;

    public FavoritesViewModel(Context appContext, ServerRepository repository) {
        super((Application) appContext);
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        this.mutableFavorites = new yg1();
        this.repository = repository;
        this.favorites = this.mutableFavorites;
    }
}
