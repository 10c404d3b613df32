/*
 * Serializable offer with title, description, type, Float price, duration in hours, and a
 * purchased flag.
 */
package life.com.by.tvplus.server.api.models.sections

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Price(
    val title: String,
    val description: String,
    val type: String,
    val price: Float,
    val durationInHours: Int,
    val purchased: Boolean
)
