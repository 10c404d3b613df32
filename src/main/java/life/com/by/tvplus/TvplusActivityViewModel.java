package life.com.by.tvplus;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ScreenState;
import unnamed.ScreenStateEvent;

public final class TvplusActivityViewModel extends AndroidViewModel {
    public final MutableLiveData uiStateSource = new MutableLiveData();
    /**
     * Same object as uiStateSource. Readers use this field, and publishState writes through the
     * source field.
     */
    public final MutableLiveData uiState = uiStateSource;
    public final MutableLiveData eventsSource = new MutableLiveData();
    public final MutableLiveData events = eventsSource;
    /** Navigation requests of the hosted screens; the host activity hands each to its NavController. */
    public final MutableLiveData<NavDirections> navigation = new MutableLiveData<>();

    /** Events besides the String messages that the host activity shows as a toast. */
    public static final class Event {
        /** Asks the host activity to finish. */
        public static final Event CloseApp = new Event();

        private Event() {}
    }


    public TvplusActivityViewModel(Context appContext) {
        super(application(appContext));
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        // Any context that is not an Application is rejected with IllegalArgumentException. The
        // context is not kept.
        if (!(appContext instanceof Application)) throw new IllegalArgumentException("Invalid context provided");
    }
    /** The Application the base view model needs; other contexts are rejected as below. */
    private static Application application(Context appContext) {
        if (!(appContext instanceof Application)) throw new IllegalArgumentException("Invalid context provided");
        return (Application) appContext;
    }

    /**
     * Builds a new ScreenStateEvent on each call, so equal content still gives a distinct value.
     */
    public static void publishState(TvplusActivityViewModel model, ScreenState content){
        ScreenStateEvent event = new ScreenStateEvent(content);
        model.uiStateSource.setValue(event);
    }

    /** Same as the static publishState, for callers holding the view model. */
    public void publishState(ScreenState content) {
        publishState(this, content);
    }

    /** Asks the host activity to navigate; may be called from any thread. */
    public void navigate(NavDirections directions) {
        navigation.postValue(directions);
    }
}
