/*
 * Converts campaign zone types between network and domain forms in both directions, name for name;
 * the exhaustive whens must be updated if either enum grows.
 */
@file:JvmName("NetworkCampaignZoneTypeKt")

package app.meep.remote.models.campaigns

import app.meep.domain.models.campaigns.CampaignType

fun NetworkCampaignZoneType.toDomain(): CampaignType = when (this) {
    NetworkCampaignZoneType.COMPANY -> CampaignType.COMPANY
    NetworkCampaignZoneType.ZONE -> CampaignType.ZONE
}

fun CampaignType.toNetwork(): NetworkCampaignZoneType = when (this) {
    CampaignType.COMPANY -> NetworkCampaignZoneType.COMPANY
    CampaignType.ZONE -> NetworkCampaignZoneType.ZONE
}
