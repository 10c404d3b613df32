/*
 * Serializable model, kept through code shrinking by @Keep, holding progress, duration, video and
 * audio tracks, and screenshots.
 */
package life.com.by.tvplus.server.api.models.sections

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Media(
    val progress: Int,
    val duration: Int,
    val videoTracks: List<Track>,
    val audioTracks: List<Track>,
    val screenshots: List<Picture>
)
