/*
 * Server link for a campaign; type must be a known kind and name is required.
 */
package app.meep.remote.models.campaigns

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkCampaignLink(
    val text: String?,
    val type: Type,
    val name: String
) {
    enum class Type {
        EVENT,
        EXTERNAL,
        INTERNAL
    }
}
