/*
 * Server campaign shape; id, type and maxViews are required, while message, link and order are
 * optional.
 */
package app.meep.remote.models.campaigns

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkCampaign(
    val id: String,
    val type: NetworkCampaignViewType,
    val message: List<NetworkCampaignMessage>?,
    val link: NetworkCampaignLink?,
    val maxViews: Int,
    val order: Int?
)
