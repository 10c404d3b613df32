/*
 * Serializable group of Content items that carries a title and a template string.
 */
package life.com.by.tvplus.server.api.models.sections

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Block(
    val title: String,
    val template: String,
    val contents: List<Content>
)
