/*
 * Describes one content item for kotlinx.serialization to decode: titles, release data, rating,
 * user flags, media, prices, posters, countries and blocks.
 */
package life.com.by.tvplus.server.api.models.sections

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * No property has a default or is nullable, so input that lacks any key, or holds null for one,
 * fails to decode.
 */
@Keep
@Serializable
data class ContentResponse(
    val id: String,
    val name: String,
    val originalName: String,
    val description: String,
    val type: String,
    val releaseDate: String,
    val year: Int,
    val ageRating: Int,
    val rating: Rating,
    val bookmarked:Boolean,
    val liked:Boolean,
    val media: Media,
    val pricesList: List<Price>,
    val posters: List<Picture>,
    val countries: List<Country>,
    val blocks: List<Block>
)
