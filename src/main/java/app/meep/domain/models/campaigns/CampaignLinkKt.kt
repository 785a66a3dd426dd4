/*
 * Defines a sample external CampaignLink, exposed to Java as CampaignLinkKt.
 */
@file:JvmName("CampaignLinkKt")

package app.meep.domain.models.campaigns

val fakeCampaignLink = CampaignLink(
    text = "campaignLinkText",
    type = CampaignLink.Type.EXTERNAL,
    name = "campaignLinkName"
)
