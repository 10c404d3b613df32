/*
 * Holds channel data for the TV channels screen. channels is the same LiveData object as
 * mutableChannels, while mutableSelection is a separate LiveData with no read-only name, so code
 * that uses it works with the mutable field directly. Context, settings storage and repository are
 * stored for code that holds this instance.
 */
package life.com.by.tvplus.screens.contentCategories.tvChannels;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ServerRepository;
import unnamed.SettingsStorage;

public final class ChannelsViewModel extends AndroidViewModel {
    public final MutableLiveData mutableChannels;
    public final MutableLiveData channels;
    public final MutableLiveData mutableSelection;
    public final Context context;
    public final SettingsStorage settingsStorage;
    public final ServerRepository repository;

    public ChannelsViewModel(Context appContext,
                             SettingsStorage settingsStorage, ServerRepository repository) {
        super((Application)appContext);
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        // Only appContext and settingsStorage are null-checked; repository is stored as passed,
        // null included.
        Intrinsics.checkNotNullParameter(settingsStorage, "settingsStorage");
        this.mutableChannels = new MutableLiveData();
        this.context = appContext;
        this.settingsStorage = settingsStorage;
        this.repository = repository;
        this.channels = this.mutableChannels;
        // mutableSelection is independent of channels, and nothing in this class links a selected
        // value to the channel list.
        this.mutableSelection = new MutableLiveData();
    }
}
