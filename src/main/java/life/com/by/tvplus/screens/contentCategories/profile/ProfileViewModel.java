package life.com.by.tvplus.screens.contentCategories.profile;

import android.app.Application;
import android.content.Context;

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
import unnamed.s8;
import unnamed.yg1;

/**
 * Each public field is the same instance as its mutable counterpart. Screens observe the public
 * name and loaders write the other.
 */
public final class ProfileViewModel extends s8 {
    public final yg1 mutableProfile;
    public final yg1 profile;
    public final yg1 mutableSubscriptions;
    public final yg1 subscriptions;
    public final yg1 mutableDevices;
    public final yg1 devices;
    public final yg1 mutableLanguages;
    public final yg1 languages;
    public final yg1 mutableNotifications;
    public final yg1 notifications;
    public final yg1 mutableParentalControl;
    public final yg1 parentalControl;
    public final Context context;
    public final ServerRepository repository;
    /** The profile menu: the same instance as devices (the page observes devices). */
    public final yg1 menuItems;
    /** The package shown on the package page: the same instance as notifications. */
    public final yg1<PackageResponse> selectedPackage;
    /** True while a subscription change runs. */
    public final yg1<Boolean> isLoading = new yg1<>();

    /**
     * settingsStorage is passed to Intrinsics.checkNotNullParameter but never stored. Only context and repository are kept.
     */
    public ProfileViewModel(Context appContext, SettingsStorage settingsStorage, ServerRepository repository) {
        // A non-Application context fails this cast before any field is assigned.
        super((Application) appContext);
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(settingsStorage, "settingsStorage");

        this.mutableProfile = new yg1();
        this.mutableSubscriptions = new yg1();
        this.mutableDevices = new yg1();
        this.mutableLanguages = new yg1();
        this.mutableNotifications = new yg1();
        this.mutableParentalControl = new yg1();
        this.context = appContext;
        this.repository = repository;
        this.profile = this.mutableProfile;
        this.subscriptions = this.mutableSubscriptions;
        this.devices = this.mutableDevices;
        this.languages = this.mutableLanguages;
        this.notifications = this.mutableNotifications;
        this.parentalControl = this.mutableParentalControl;
        this.menuItems = this.mutableDevices;
        this.selectedPackage = this.mutableNotifications;
    }

    public final void loadProfile() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileInfoLoader(this, null));
    }

    /** The backend has no languages call: nothing to load. */
    public final void loadLanguages() {
    }

    public final void loadPackage(int id) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PackageLoader(this, id, null));
    }
}
