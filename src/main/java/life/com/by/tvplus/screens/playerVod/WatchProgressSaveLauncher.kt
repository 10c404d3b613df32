package life.com.by.tvplus.screens.playerVod

import unnamed.BackgroundDispatcher
import unnamed.TaskLog

suspend fun launchWatchProgressSave(
    viewModel: PlayerViewModel,
    content: PlayerContent,
    episode: PlayerContent.Episode?,
    positionMs: Long
) {
    // The save runs on BackgroundDispatcher.instance through TaskLog, not on the caller's context.
    TaskLog.runWithContext(BackgroundDispatcher.instance) {
        saveWatchProgress(viewModel, content, episode, positionMs)
    }
}
