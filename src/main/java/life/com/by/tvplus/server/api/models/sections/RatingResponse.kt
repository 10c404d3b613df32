/*
 * Has the same two-float kinopoisk and imdb shape as Rating, but is a separate type.
 */
package life.com.by.tvplus.server.api.models.sections

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class RatingResponse(
    val kinopoisk: Float,
    val imdb: Float
)
