/*
 * Describes a campaign: its view type, messages, optional link and maximum view count.
 */
package app.meep.domain.models.campaigns

data class Campaign(
    val id: String,
    val type: CampaignViewType,
    val messages: List<CampaignMessage>,
    val link: CampaignLink?,
    val maxViews: Int
)
