/*
 * Holds one decoded compilation with its nested contents; contentsCount falls back to 0 when that
 * key is absent from the payload.
 */
package life.com.by.tvplus.server.api.models.sections

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Compilations(
    val id: String,
    val title: String,
    val description: String?,
    val template: String,
    val background: String?,
    val contentsCount: Int = 0,
    val contents: List<ContentsResponse>
)
