/*
 * Serializable category record pairing an integer id with a title string.
 */
package life.com.by.tvplus.server.api.models.sections

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CategoriesResponse(
    val id: Int,
    val title: String
)
