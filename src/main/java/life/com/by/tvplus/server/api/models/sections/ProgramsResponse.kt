/*
 * Holds one program's title with its start and end values, for kotlinx.serialization.
 */
package life.com.by.tvplus.server.api.models.sections

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ProgramsResponse(
    val title: String,
    val start: Long,
    val end: Long
)
