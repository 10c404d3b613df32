/*
 * A serializable season summary: a count plus the first and last season years.
 */
package life.com.by.tvplus.server.api.models.sections

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SeasonInfoResponse(
    val count: Int,
    val firstSeasonYear: Int,
    val lastSeasonYear: Int
)
