/*
 * Fetches a movie or serial, maps it to PlayerContent for the given season and episode, and
 * publishes it into the view model's state; setPlayerContent is just a receiver-style alias for
 * the same call.
 */
package life.com.by.tvplus.screens.playerVod

import kotlinx.coroutines.flow.update
import life.com.by.tvplus.server.api.models.sections.ContentResponse
import unnamed.executeRequest

suspend fun loadEpisodeSelection(
    viewModel: PlayerViewModel,
    content: PlayerContent,
    episode: PlayerContent.Episode?
) {
    val response: ContentResponse = executeRequest(
        unnamed.contentRequest(
            viewModel.repository,
            if (content.contentType == "serial") {
                "serials"
            } else {
                "movies"
            },
            content.contentID,
            2
        )
    )
    val playerContent = PlayerContentMapper.toPlayerContent(
        response,
        viewModel.context,
        content.seasonId,
        episode?.episodeId
    )
    // Content and episode are replaced in one atomic update; a null mapping or no selected episode
    // leaves episode null.
    viewModel.stateFlow.update {
        it.copy(
            content = playerContent,
            episode = playerContent?.contentEpisodes?.firstOrNull { ep ->
                ep.isSelected
            }
        )
    }
}

/** The view model's name for [loadEpisodeSelection]. */
suspend fun PlayerViewModel.setPlayerContent(content: PlayerContent, episode: PlayerContent.Episode?) =
    loadEpisodeSelection(this, content, episode)
