/*
 * Holds the section list for a screen and loads it on request. loadSections() starts a
 * SectionsListLoader coroutine that receives this ViewModel, and callers read results through
 * sections, which is the same LiveData object as mutableSections. Context, settingsStorage and
 * repository are kept as public fields, so the loader can reach them through the instance it is
 * given.
 */
package life.com.by.tvplus.screens.contentCategories;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import unnamed.SectionsListLoader;
import unnamed.ServerRepository;
import unnamed.SettingsStorage;

public final class SectionsViewModel extends AndroidViewModel {
    public final MutableLiveData mutableSections;
    public final MutableLiveData sections;
    public final Context context;
    public final SettingsStorage settingsStorage;
    public final ServerRepository repository;

    public SectionsViewModel(Context appContext, SettingsStorage settingsStorage, ServerRepository repository) {
        // Java requires the super call first, so the cast to Application runs before the null
        // checks below; an appContext that is not an Application fails here with
        // ClassCastException.
        super((Application) appContext);
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(settingsStorage, "settingsStorage");
        this.mutableSections = new MutableLiveData();
        this.context = appContext;
        this.settingsStorage = settingsStorage;
        this.repository = repository;
        // sections points to mutableSections itself rather than wrapping it, so observers of
        // sections see every value set on mutableSections.
        this.sections = this.mutableSections;
    }

    public final void loadSections() {
        // Each call starts a new coroutine in viewModelScope, which is cancelled when the
        // ViewModel is cleared. An earlier run is neither cancelled nor merged, so repeated calls
        // can run loaders side by side. EmptyCoroutineContext adds nothing, so the scope's own
        // dispatcher applies.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SectionsListLoader(this, null));
    }
}
