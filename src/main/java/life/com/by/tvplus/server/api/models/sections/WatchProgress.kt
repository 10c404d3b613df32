/*
 * Serializable watch position for one episode, identified by content, season and episode ids.
 */
package life.com.by.tvplus.server.api.models.sections

import kotlinx.serialization.Serializable

@Serializable
data class WatchProgress (
    val contentId: String,
    val episodeId: String,
    val seasonId: String,
    val watchTime: Int,
)
