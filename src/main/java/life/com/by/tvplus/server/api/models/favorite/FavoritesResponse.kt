/*
 * Serializable models for a favorites payload with a title and a list of content items, each
 * optionally carrying ratings, season info and genres. The file-level serializer setting makes the
 * genre entries of type CommonResponse decode through CommonResponseSerializer.
 */
@file:UseSerializers(CommonResponseSerializer::class)

package life.com.by.tvplus.server.api.models.favorite

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers
import life.com.by.tvplus.server.api.models.common.CommonResponse
import life.com.by.tvplus.server.api.models.common.CommonResponseSerializer

/**
 * Keep stops code shrinking from removing or renaming these classes.
 */
@Keep
@Serializable
class FavoritesResponse(
    val title: String,
    val contents: List<ContentsResponse>
) {
    /**
     * Only seasonsInfo has a default of null, so input may omit it.
     */
    @Keep
    @Serializable
    data class ContentsResponse(
        val id: String,
        val name: String,
        val type: String,
        val year: Int,
        val poster: String,
        val rating: RatingResponse?,
        val seasonsInfo: SeasonInfoResponse? = null,
        val genres: List<CommonResponse>?
    )

    @Keep
    @Serializable
    data class RatingResponse(
        val kinopoisk: Float?,
        val imdb: Float?,
    )

    @Keep
    @Serializable
    data class SeasonInfoResponse(
        val count: Int,
        val firstSeasonYear: Int,
        val lastSeasonYear: Int,
    )
}
