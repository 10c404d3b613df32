/*
 * Immutable profile billing values, serializable by kotlinx.serialization.
 */
package life.com.by.tvplus.server.api.models.profile

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep protects this class from removal or renaming during code shrinking.
 */
@Keep
@Serializable
data class Billing(
    val balance: Float,
    val traffic: Int,
    val trafficLimit: Float,
    val showTurboButton: Boolean,
    val turboButtonPrice: Float,
)
