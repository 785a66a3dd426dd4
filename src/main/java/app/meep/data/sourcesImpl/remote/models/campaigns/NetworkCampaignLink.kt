/*
 * Moshi-bound campaign link with optional display text, a required name and a required kind taken
 * from three fixed values.
 */
package app.meep.data.sourcesImpl.remote.models.campaigns

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkCampaignLink(
    val text: String?,
    val type: Type,
    val name: String
) {
    enum class Type {
        EVENT, EXTERNAL, INTERNAL
    }
}
