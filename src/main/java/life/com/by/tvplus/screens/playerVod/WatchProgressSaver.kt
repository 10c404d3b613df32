/*
 * Builds a WatchProgress for the current position and passes it to the repository to save.
 */
package life.com.by.tvplus.screens.playerVod

import life.com.by.tvplus.server.api.models.sections.WatchProgress

suspend fun saveWatchProgress(
    viewModel: PlayerViewModel,
    content: PlayerContent,
    episode: PlayerContent.Episode?,
    positionMs: Long
) {
    // Missing episode or season ids fall back to contentID; 90500 ms becomes 90 seconds,
    // truncated.
    val progress = WatchProgress(
        contentId = content.contentID,
        episodeId = episode?.episodeId ?: content.contentID,
        seasonId = content.seasonId ?: content.contentID,
        watchTime = (positionMs / 1000).toInt()
    )
    viewModel.repository.saveProgress(progress)
}
