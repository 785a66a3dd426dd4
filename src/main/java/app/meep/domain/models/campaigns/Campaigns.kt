/*
 * Bundles an optional zone and a campaign type with a resource holding either an exception type or
 * a campaign list.
 */
package app.meep.domain.models.campaigns

import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZoneId

data class Campaigns(
    val zoneId: CompanyZoneId?,
    val campaignType: CampaignType,
    val campaignsResource: Resource<Exception, List<Campaign>>
)
