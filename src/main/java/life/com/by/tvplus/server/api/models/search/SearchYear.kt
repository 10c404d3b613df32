/*
 * Serializable wrapper around a Period; period is var, so it can be replaced after construction.
 */
package life.com.by.tvplus.server.api.models.search

import kotlinx.serialization.Serializable

@Serializable
data class SearchYear(
    var period: Period
)
