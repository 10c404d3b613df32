package unnamed

import life.com.by.tvplus.server.api.models.favorite.FavoriteParams

class SetFavoriteCall(private val repository: ServerRepository, private val contentId: String, private val seasonId: String, private val favoriteParams: FavoriteParams) {


    /**
     * Favorite status is set for a content and season pair, not per episode.
     */
    suspend operator fun invoke() : Any {
        return repository.api.setVodFavStatus(contentId, seasonId, favoriteParams)
    }
}
