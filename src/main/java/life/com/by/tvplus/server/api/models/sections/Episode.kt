/*
 * Describes one episode: media is required, and every other field may be null but, lacking
 * defaults, must still be present.
 */
package life.com.by.tvplus.server.api.models.sections

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Episode(
    val id: String?,
    val name: String?,
    val originalName: String?,
    val media: Media,
    val episodeNumber: Int?,
    val poster: String?,
)
