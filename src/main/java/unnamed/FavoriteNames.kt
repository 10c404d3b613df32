// The favorites page's names: a category of the backend's favorites list, its contents shown as
// grid items (ContentAdapter kind 11).
package unnamed

import life.com.by.tvplus.screens.grid.GridViewModel
import life.com.by.tvplus.server.api.models.favorite.FavoritesResponse
import life.com.by.tvplus.server.api.models.sections.SeasonInfoResponse

typealias FavoriteCategory = FavoritesResponse
typealias FavoriteContent = GridViewModel.Content

val FavoritesResponse.name: String get() = title
/** A favorite's content type (film/serial), read by the favorites click. */
val GridViewModel.Content.type: String get() = contentType

val FavoritesResponse.items: List<FavoritesResponse.ContentsResponse> get() = contents

/** The card presenter of a favorites row. */
fun FavoritePresenter(): ContentAdapter = ContentAdapter(11)

fun FavoritesResponse.ContentsResponse.toContent(): GridViewModel.Content = GridViewModel.Content(
    id, name, poster, rating?.kinopoisk ?: 0f, type, year, "",
    seasonsInfo?.let { SeasonInfoResponse(it.count, it.firstSeasonYear, it.lastSeasonYear) },
)
