package unnamed

import android.content.Context

/** The name some callers give [SettingsStorage]; one instance serves both (AppDependencies.tokenStorage). */
class TokenStorage(context: Context) : SettingsStorage(context)
