package life.com.by.tvplus.screens.contentCategories.dynamicSections;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ServerRepository;
import unnamed.s8;
import unnamed.yg1;

/**
 * items and mutableItems are one and the same instance. appContext must be an Application or the
 * constructor's cast fails.
 */
public final class DynamicSectionsViewModel extends s8 {
    public final yg1 mutableItems;
    public final yg1 items;
    public final Context context;
    public final ServerRepository repository;

    public DynamicSectionsViewModel(Context appContext, ServerRepository repository) {
        super((Application) appContext);
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        this.mutableItems = new yg1();
        this.context = appContext;
        this.repository = repository;
        this.items = this.mutableItems;
    }
}
