/*
 * Carries two float scores, kinopoisk and imdb, as a serializable data class.
 */
package life.com.by.tvplus.server.api.models.sections

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Rating(
    val kinopoisk: Float,
    val imdb: Float
)
