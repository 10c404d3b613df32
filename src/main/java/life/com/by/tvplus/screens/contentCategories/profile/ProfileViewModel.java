package life.com.by.tvplus.screens.contentCategories.profile;

import android.app.Application;
import android.content.Context;

import unnamed.ServerApiHolder;
import unnamed.SettingsStorage;
import unnamed.pz0;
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
    public final ServerApiHolder repository;

    /**
     * settingsStorage is passed to pz0.l but never stored. Only context and repository are kept.
     */
    public ProfileViewModel(Context appContext, SettingsStorage settingsStorage, ServerApiHolder repository) {
        // A non-Application context fails this cast before any field is assigned.
        super((Application) appContext);
        pz0.l(appContext, "appContext");
        pz0.l(settingsStorage, "settingsStorage");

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
    }
}
