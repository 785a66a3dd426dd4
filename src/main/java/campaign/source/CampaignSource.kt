/*
 * Declares a suspending lookup of campaigns by id, CampaignType and place id that yields either an
 * Error or a list of campaigns.
 */
package campaign.source

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.campaigns.Campaign
import app.meep.domain.models.campaigns.CampaignType

interface CampaignSource {
    suspend fun fetchCampaign(campaignId: String, advertisementMode: CampaignType, placeId: String): Resource<Error, List<Campaign>>
}
