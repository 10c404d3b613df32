package unnamed

import life.com.by.tvplus.screens.grid.GridViewModel
import life.com.by.tvplus.server.api.models.search.Pagination
import life.com.by.tvplus.server.api.models.search.SearchParams
import life.com.by.tvplus.server.api.models.sections.ContentsResponse

// Searches contents for the given filter ids and posts them as a grid under the given name.
suspend fun GridViewModel.loadContents(directorId: Long?, actorId: Long?, genreId: Long?, countryId: Long?, name: String?) {
        val emptyIds = emptyList<Long>()
        // A null filter becomes an empty list, never a list holding null.
        val directorsList = if (directorId != null) listOf(directorId) else emptyIds
        val actorsList = if (actorId != null) listOf(actorId) else emptyIds
        val genresList = if (genreId != null) listOf(genreId) else emptyIds
        val countriesList = if (countryId != null) listOf(countryId) else emptyIds
        val pagination = Pagination(1, 100)
        // Lists go in by position: countries, genres, actors, then directors.
        val searchParams = SearchParams(
                "",
                "",
                true,
                pagination,
                null,
                null,
                null,
                countriesList,
                genresList,
                actorsList,
                directorsList
        )
        val contents = safeApiCall(RepositoryCall(repository, 5, searchParams)) as List<ContentsResponse>
        // A null name gives an empty grid title.
        val title = name ?: ""
        val items = contents.map { response ->
            val id = response.id
            val contentName = response.name
            // original name, description, IMDb rating and first genre are read but not shown in the grid
            response.originalName
            response.description
            // A missing poster becomes an empty string.
            val poster = response.poster ?: ""
            val kinopoisk = response.rating.kinopoisk
            response.rating.imdb
            val type = response.type
            val year = response.year
            if (response.genres.isNotEmpty()) {
                response.genres[0].name
            }
            // Only the first country is shown, or an empty string when there is none.
            val country = if (response.countries.isNotEmpty()) response.countries[0].name else ""
            GridItem(id, contentName, poster, kinopoisk, type, year, country, response.seasonsInfo)
        }
        // postValue allows posting off the main thread. Observers get only the latest value.
        gridContent.postValue(GridModel(title, items))
}
