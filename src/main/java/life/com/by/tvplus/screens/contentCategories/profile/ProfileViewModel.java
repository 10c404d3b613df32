/*
 * Holds the profile screens' state as pairs of LiveData fields, where each public name points to
 * the same object as its mutable partner. It starts loaders in viewModelScope: loadProfile() runs
 * ProfileInfoLoader and loadPackage(id) runs PackageLoader for one package id. Two extra names
 * alias existing objects, so devices and menuItems share one value, as do notifications and
 * selectedPackage. A value set through either name of a pair is seen through both, while isLoading
 * is a separate object.
 */
package life.com.by.tvplus.screens.contentCategories.profile;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import life.com.by.tvplus.server.api.models.profile.PackageResponse;
import unnamed.PackageLoader;
import unnamed.ProfileInfoLoader;
import unnamed.ServerRepository;
import unnamed.SettingsStorage;

public final class ProfileViewModel extends AndroidViewModel {
    public final MutableLiveData mutableProfile;
    public final MutableLiveData profile;
    public final MutableLiveData mutableSubscriptions;
    public final MutableLiveData subscriptions;
    public final MutableLiveData mutableDevices;
    public final MutableLiveData devices;
    public final MutableLiveData mutableLanguages;
    public final MutableLiveData languages;
    public final MutableLiveData mutableNotifications;
    public final MutableLiveData notifications;
    public final MutableLiveData mutableParentalControl;
    public final MutableLiveData parentalControl;
    public final Context context;
    public final ServerRepository repository;
    /** The profile menu: the same instance as devices (the page observes devices). */
    public final MutableLiveData menuItems;
    /** The package shown on the package page: the same instance as notifications. */
    public final MutableLiveData<PackageResponse> selectedPackage;
    /** True while a subscription change runs. */
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    /**
     * settingsStorage is passed to Intrinsics.checkNotNullParameter but never stored. Only context and repository are kept.
     */
    public ProfileViewModel(Context appContext, SettingsStorage settingsStorage, ServerRepository repository) {
        super((Application) appContext);
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(settingsStorage, "settingsStorage");

        this.mutableProfile = new MutableLiveData();
        this.mutableSubscriptions = new MutableLiveData();
        this.mutableDevices = new MutableLiveData();
        this.mutableLanguages = new MutableLiveData();
        this.mutableNotifications = new MutableLiveData();
        this.mutableParentalControl = new MutableLiveData();
        this.context = appContext;
        this.repository = repository;
        this.profile = this.mutableProfile;
        this.subscriptions = this.mutableSubscriptions;
        this.devices = this.mutableDevices;
        this.languages = this.mutableLanguages;
        this.notifications = this.mutableNotifications;
        this.parentalControl = this.mutableParentalControl;
        // Because menuItems and devices are one object, storing a menu list replaces any device
        // list, and storing a device list replaces the menu.
        this.menuItems = this.mutableDevices;
        // selectedPackage is typed as PackageResponse while notifications is raw, yet both are one
        // object, so any observer of notifications receives package values.
        this.selectedPackage = this.mutableNotifications;
    }

    public final void loadProfile() {
        // Each call launches a fresh ProfileInfoLoader with this ViewModel. The coroutine is
        // cancelled with viewModelScope when the ViewModel is cleared, and calls that overlap are
        // not merged.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileInfoLoader(this, null));
    }

    /** The backend has no languages call: nothing to load. */
    public final void loadLanguages() {
    }

    public final void loadPackage(int id) {
        // The id is handed to the loader at launch, so calls with different ids start independent
        // coroutines that are not ordered against each other.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PackageLoader(this, id, null));
    }
}
