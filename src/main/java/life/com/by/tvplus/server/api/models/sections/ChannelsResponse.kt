/*
 * Holds one channel as decoded by kotlinx.serialization, nesting its programs; no property has a
 * default, so each key must be present to decode.
 */
package life.com.by.tvplus.server.api.models.sections

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ChannelsResponse (
    val id: String,
    val title: String,
    val icon: String,
    val sdp: String,
    val previewScreenshot: String,
    val previewScreenshotMp4: String,
    val categoryId: Int,
    val dvr: Int,
    val favorite: Boolean,
    val available: Boolean,
    val hd: Boolean,
    val programs: List<ProgramsResponse>
)
