/*
 * Pairs a numeric country id with its display name.
 */
package life.com.by.tvplus.server.api.models.sections

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Country(
    val id: Int,
    val name: String,
)
