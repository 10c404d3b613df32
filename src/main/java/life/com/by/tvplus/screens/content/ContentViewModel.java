/*
 * Holds one content page's state: the loaded response, errors, a loading flag and the section and
 * content id to fetch. contentResponse and content are aliases of contentResponseData, and error
 * is an alias of errorData, so a value set through one name reaches observers of every alias.
 */
package life.com.by.tvplus.screens.content;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import life.com.by.tvplus.server.api.models.sections.ContentResponse;

import unnamed.TokenStorage;
import unnamed.ServerRepository;

public final class ContentViewModel extends AndroidViewModel {
    public final Context appContext;
    public final ServerRepository repository;
    public final MutableLiveData contentResponseData;
    public final MutableLiveData contentResponse;
    public final MutableLiveData errorData;
    public final MutableLiveData error;
    /** The content response under the name the page's buttons read (same object as contentResponseData). */
    public final MutableLiveData<ContentResponse> content;
    /** appContext under the name the page's buttons read. */
    public final Context context;
    /** True while a favorite toggle runs. */
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public String section;
    public String contentId;

    public ContentViewModel(
            Context appContext,
            TokenStorage settingsStorage,
            ServerRepository repository
    ) {
        // The cast requires the context passed in to be the Application itself.
        super((Application) appContext);
        this.appContext = appContext;
        this.repository = repository;
        this.contentResponseData = new MutableLiveData();
        this.contentResponse = this.contentResponseData;
        this.errorData = new MutableLiveData();
        this.error = this.errorData;
        this.content = this.contentResponseData;
        this.context = appContext;
        // Empty defaults keep the screen's blank checks from fetching until the activity copies in
        // real values.
        this.section = "";
        this.contentId = "";
    }
}
