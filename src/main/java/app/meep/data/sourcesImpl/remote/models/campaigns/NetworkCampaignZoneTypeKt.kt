/*
 * Maps the domain CampaignType to its network zone type: COMPANY to COMPANY, ZONE to ZONE.
 */
package app.meep.data.sourcesImpl.remote.models.campaigns

import app.meep.domain.models.campaigns.CampaignType

fun CampaignType.toNetworkCampaignZoneType(): NetworkCampaignZoneType {
    return when (this) {
        CampaignType.COMPANY -> NetworkCampaignZoneType.COMPANY
        CampaignType.ZONE -> NetworkCampaignZoneType.ZONE
    }
}
