/*
 * Serializable titled entry with a description and start and end as Long values.
 */
package life.com.by.tvplus.server.api.models.sections

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Program(
    val title: String,
    val description: String,
    val start: Long,
    val end: Long
)
