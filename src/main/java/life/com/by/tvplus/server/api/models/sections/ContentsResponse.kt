/*
 * Describes one content item as decoded from the server, with nested rating, billing, optional
 * season info, countries and genres; the file-level annotation makes the serialization plugin
 * resolve CommonResponse through CommonResponseSerializer.
 */
@file:UseSerializers(CommonResponseSerializer::class)

package life.com.by.tvplus.server.api.models.sections

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers
import life.com.by.tvplus.server.api.models.common.CommonResponse
import life.com.by.tvplus.server.api.models.common.CommonResponseSerializer

/**
 * Only seasonsInfo has a default, so it alone may be missing from the payload; with default Json
 * settings any other absent key, even nullable poster, fails decoding.
 */
@Keep
@Serializable
data class ContentsResponse(
    val id: String,
    val name: String,
    val originalName: String,
    val description: String,
    val type: String,
    val year: Int,
    val poster: String?,
    val rating: RatingResponse,
    val billingInfo: BillingResponse,
    val seasonsInfo: SeasonInfoResponse? = null,
    val countries: List<CommonResponse>,
    val genres: List<CommonResponse>,
)
