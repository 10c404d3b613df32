/*
 * Serializable float range with min and max bounds, not checked against each other.
 */
package life.com.by.tvplus.server.api.models.search

import kotlinx.serialization.Serializable

@Serializable
data class Period(
    val min: Float,
    val max: Float
)
