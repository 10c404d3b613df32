/*
 * Serializable holder for one fullMatch float value.
 */
package life.com.by.tvplus.server.api.models.search

import kotlinx.serialization.Serializable

@Serializable
data class Rating(
    val fullMatch: Float
)
