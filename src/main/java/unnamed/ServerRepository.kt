package unnamed

import life.com.by.tvplus.server.api.ServerAPI
import life.com.by.tvplus.server.api.models.sections.WatchProgress

/** The backend as the view models use it: its API, plus the requests they make through here. */
class ServerRepository(val api: ServerAPI) {

    suspend fun saveProgress(progress: WatchProgress) {
        // Any Exception is passed to Sentry.captureException and not rethrown.
        try {
            api.saveWatchProgress(progress)
        } catch (e: Exception) {
            io.sentry.Sentry.captureException(e)
        }
    }

    suspend fun getTvChannels() = api.getTvChannels()
}
