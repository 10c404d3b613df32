package unnamed

import life.com.by.tvplus.server.api.ServerAPI
import life.com.by.tvplus.server.api.models.sections.WatchProgress

class WatchProgressSaver(val api: ServerAPI) {

    suspend fun saveProgress(progress: WatchProgress) {
        // Any Exception is passed to io.sentry.t2.b().o and not rethrown.
        try {
            api.saveWatchProgress(progress)
        } catch (e: Exception) {
            io.sentry.t2.b().o(e)
        }
    }
}
