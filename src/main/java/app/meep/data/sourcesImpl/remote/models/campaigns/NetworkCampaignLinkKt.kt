/*
 * Converts a network campaign link into the domain CampaignLink, copying text and name unchanged
 * and translating the link type one-to-one.
 */
package app.meep.data.sourcesImpl.remote.models.campaigns

import app.meep.domain.models.campaigns.CampaignLink

fun NetworkCampaignLink.toCampaignLink() = CampaignLink(
    text = text,
    type = type.toCampaignLinkType(),
    name = name
)

/**
 * Because this when is used as an expression over the enum, it must cover every value, so adding a
 * network type without a matching branch stops compilation.
 */
fun NetworkCampaignLink.Type.toCampaignLinkType() = when (this) {
    NetworkCampaignLink.Type.EVENT -> CampaignLink.Type.EVENT
    NetworkCampaignLink.Type.EXTERNAL -> CampaignLink.Type.EXTERNAL
    NetworkCampaignLink.Type.INTERNAL -> CampaignLink.Type.INTERNAL
}
