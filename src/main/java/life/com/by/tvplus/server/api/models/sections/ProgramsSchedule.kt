/*
 * Groups a list of Program entries under one date value for serialization.
 */
package life.com.by.tvplus.server.api.models.sections

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ProgramsSchedule(
    val date: Long,
    val programs: List<Program>
)
