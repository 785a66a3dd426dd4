/*
 * Defines a sample banner Campaign from the sample message and link, allowing one view.
 */
@file:JvmName("CampaignKt")

package app.meep.domain.models.campaigns

val fakeCampaignBanner = Campaign(
    id = "campaignId",
    type = CampaignViewType.BANNER,
    messages = listOf(fakeCampaignMessage),
    link = fakeCampaignLink,
    maxViews = 1
)
