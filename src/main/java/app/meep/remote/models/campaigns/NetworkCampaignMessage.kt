/*
 * One campaign message; text is required, while icon and backgroundColor are optional strings.
 */
package app.meep.remote.models.campaigns

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkCampaignMessage(
    val text: String,
    val icon: String?,
    val backgroundColor: String?
)
