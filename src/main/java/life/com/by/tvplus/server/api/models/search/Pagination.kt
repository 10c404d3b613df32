/*
 * Serializable page request carrying a page number and page size.
 */
package life.com.by.tvplus.server.api.models.search

import kotlinx.serialization.Serializable

@Serializable
data class Pagination(
    val number: Int,
    val size: Int
)
