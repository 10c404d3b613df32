/*
 * Holds the login screen's state: the application context, token storage, repository, and three
 * LiveData channels for error messages, progress and results. Each "Live" field is the same object
 * as its writable twin, so a value posted to one is seen by observers of the other. The static
 * extractDigits helper normalizes phone input for AuthScreen before length checks and requests.
 * Construction requires the context to be an Application.
 */
package life.com.by.tvplus.screens.authorization;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import unnamed.TokenStorage;
import unnamed.ServerRepository;

public final class AuthViewModel extends AndroidViewModel {
    public final Context appContext;
    public final TokenStorage settingsStorage;
    public final ServerRepository authRepository;

    public final MutableLiveData errorMessage;
    public final MutableLiveData errorMessageLive;

    public final MutableLiveData progressState;
    public final MutableLiveData progressStateLive;

    public final MutableLiveData resultEvent;
    public final MutableLiveData resultEventLive;

    /**
     * Returns only the ASCII digits 0 to 9 of the trimmed text; for example " +375 (29) 123-45-67
     * " becomes "375291234567", and text without digits becomes an empty string.
     */
    public static String extractDigits(String text) {
        if (text.length() == 0) return "";
        String trimmed = StringsKt.trim(text).toString();
        // The pattern is compiled on every call.
        Pattern nonDigits = Pattern.compile("[^0-9]");
        Intrinsics.checkNotNullExpressionValue(nonDigits, "compile(...)");
        Intrinsics.checkNotNullParameter(trimmed, "input");
        String cleanString = nonDigits.matcher(trimmed).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(cleanString, "replaceAll(...)");
        return cleanString;
    }

    /** The Application the base view model needs; other contexts are rejected as below. */
    private static Application application(Context appContext) {
        if (!(appContext instanceof Application)) throw new IllegalStateException("Context is not an Application");
        return (Application) appContext;
    }

    public AuthViewModel(
            Context appContext,
            TokenStorage settingsStorage,
            ServerRepository authRepository) {
        // This check runs before the null checks below, so a null or non-Application context fails
        // with IllegalStateException instead of the Kotlin null-parameter exception.
        super(application(appContext));
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(settingsStorage, "settingsStorage");

        Application application = !(appContext instanceof Application) ? null : (Application) appContext;
        if (application == null) {
            throw new IllegalStateException("Context is not an Application");
        } else {
            this.appContext = appContext;
            this.settingsStorage = settingsStorage;
            this.authRepository = authRepository;

            this.errorMessage = new MutableLiveData();
            // Alias, not a copy: AuthScreen observes this field while posts go through
            // errorMessage.
            this.errorMessageLive = this.errorMessage;

            this.progressState = new MutableLiveData();
            this.progressStateLive = this.progressState;

            this.resultEvent = new MutableLiveData();
            this.resultEventLive = this.resultEvent;
        }
    }
}
