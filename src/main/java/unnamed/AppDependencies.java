/*
 * Builds the objects that talk to the backend: stored settings, an HTTP client that adds the
 * bearer token, a Retrofit instance with a lenient JSON converter, the ServerAPI and its
 * repository. The constructor's order matters, since the client needs tokenStorage, Retrofit needs
 * the client and the stored base URL, and the API needs Retrofit. Other code reaches the one
 * instance through from(context), which reads it off App.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import kotlin.Unit;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import life.com.by.tvplus.App;
import life.com.by.tvplus.server.api.ServerAPI;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

/** The app's dependency container, built once by {@link App}. */
public final class AppDependencies {
    public final Application application;

    /** The stored settings, also under the name SettingsStorage. */
    public final TokenStorage tokenStorage;
    /** Sends "Authorization: Bearer <token>" while a token is stored (read on every request). */
    public final OkHttpClient okHttpClient;
    public final Retrofit retrofit;
    public final ServerAPI api;
    /** The repository: the ServerAPI calls and saving watch progress. */
    public final ServerRepository repository;
    /** Builds every view model. */
    public final ViewModelFactory viewModelFactory = new ViewModelFactory(this);

    public AppDependencies(Application application) {
        this.application = application;
        this.tokenStorage = new TokenStorage(application);
        this.okHttpClient = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            String token = tokenStorage.accessToken();
            // A blank or whitespace-only token leaves the request unchanged; a token stored later
            // applies to the next request with no rebuilt client.
            if (!token.trim().isEmpty()) {
                request = request.newBuilder().header("Authorization", "Bearer " + token).build();
            }
            return chain.proceed(request);
        }).build();
        // Unknown JSON keys are skipped instead of failing the decode.
        Json json = JsonKt.Json(Json.Default, builder -> {
            builder.setIgnoreUnknownKeys(true);
            return Unit.INSTANCE;
        });
        // The base URL is read once here, so a later change in storage does not reach this
        // Retrofit.
        this.retrofit = new Retrofit.Builder()
                .baseUrl(tokenStorage.baseUrl())
                .client(okHttpClient)
                .addConverterFactory(KotlinSerializationConverterFactory.create(json, MediaType.get("application/json")))
                .build();
        this.api = retrofit.create(ServerAPI.class);
        this.repository = new ServerRepository(api);
    }

    public static AppDependencies from(Context context) {
        return ((App) context.getApplicationContext()).appComponent;
    }
}
