package unnamed

import life.com.by.tvplus.server.api.models.favorite.FavoriteParams

class SetFavoriteCall(private val repository: ServerRepository, private val type: String, private val contentId: String, private val favoriteParams: FavoriteParams) {


    /**
     * Favorite status is set for a content ([type] "movies" or "serials"), not per episode.
     */
    suspend operator fun invoke() : Any {
        return repository.api.setVodFavStatus(type, contentId, favoriteParams)
    }
}
