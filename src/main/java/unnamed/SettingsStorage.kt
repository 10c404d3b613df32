package unnamed

import android.content.Context
import android.content.SharedPreferences

/** The app's stored settings: the sign-in tokens ("token", "refresh_token") and the backend address. */
open class SettingsStorage(context: Context) {
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    fun accessToken(): String = preferences.getString("token", null) ?: ""

    fun isAuthorized(): Boolean = accessToken().isNotBlank()

    fun isSignedIn(): Boolean = isAuthorized()

    fun isLoggedIn(): Boolean = isAuthorized()

    /** Favorites belong to a user, so they are on while one is signed in. */
    fun isFavoritesEnabled(): Boolean = isAuthorized()

    /** Key "base_url", else system property tvplus.baseUrl, else this machine; always ends with '/'. */
    fun baseUrl(): String {
        val url = preferences.getString("base_url", null)?.takeIf { it.isNotBlank() }
            ?: System.getProperty("tvplus.baseUrl") ?: "http://127.0.0.1:8080/"
        return if (url.endsWith("/")) url else "$url/"
    }
}
