/*
 * Moshi-bound campaign message whose text is required, while icon and backgroundColor may be null.
 */
package app.meep.data.sourcesImpl.remote.models.campaigns

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkCampaignMessage(
    val text: String,
    val icon: String?,
    val backgroundColor: String?
)
