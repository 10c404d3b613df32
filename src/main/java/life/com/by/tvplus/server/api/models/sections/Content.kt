/*
 * Serializable item record holding an id, name, type, selection flag and its episodes; @Keep keeps
 * shrinking from stripping it.
 */
package life.com.by.tvplus.server.api.models.sections

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Content(
    val id: Int,
    val name: String,
    val type: String,
    val selected: Boolean,
    val episodes: List<Episode>,
)
