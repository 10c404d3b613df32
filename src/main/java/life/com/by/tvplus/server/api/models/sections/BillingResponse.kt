/*
 * Serializable billing record holding a type string, a purchased flag and a minimum price.
 */
package life.com.by.tvplus.server.api.models.sections

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class BillingResponse(
    val type: String,
    val purchased: Boolean,
    val minPrice: Float
)
