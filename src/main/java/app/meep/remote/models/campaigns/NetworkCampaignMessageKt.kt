/*
 * Converts network campaign messages, singly or as a list, into domain CampaignMessage objects by
 * copying text, icon and backgroundColor unchanged.
 */
@file:JvmName("NetworkCampaignMessageKt")

package app.meep.remote.models.campaigns

import app.meep.domain.models.campaigns.CampaignMessage

fun NetworkCampaignMessage.toDomain(): CampaignMessage = CampaignMessage(
    text = this.text,
    icon = this.icon,
    backgroundColor = this.backgroundColor
)

fun List<NetworkCampaignMessage>.toDomain(): List<CampaignMessage> = this.map { it.toDomain() }
