/*
 * Maps network campaign messages, singly or as an order-keeping list, to domain CampaignMessage,
 * copying text, icon and backgroundColor unchanged.
 */
package app.meep.data.sourcesImpl.remote.models.campaigns

import app.meep.domain.models.campaigns.CampaignMessage

fun NetworkCampaignMessage.toCampaignMessage(): CampaignMessage = CampaignMessage(
    text = text,
    icon = icon,
    backgroundColor = backgroundColor
)

fun List<NetworkCampaignMessage>.toCampaignMessages(): List<CampaignMessage> = map { it.toCampaignMessage() }
