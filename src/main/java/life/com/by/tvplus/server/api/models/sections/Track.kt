/*
 * Serializable media track record with id, names, language and channel layout, kept from shrinking
 * by @Keep.
 */
package life.com.by.tvplus.server.api.models.sections

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Track (
    val id: Int,
    val name: String,
    val internalName: String,
    val language: String,
    val channels: String,
    val channelsCount: Int
)
