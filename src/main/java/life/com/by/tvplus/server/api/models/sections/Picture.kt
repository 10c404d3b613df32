/*
 * Serializable image entry with a URL and a size stored as text.
 */
package life.com.by.tvplus.server.api.models.sections

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Picture(
    val url: String,
    val size: String
)
