package app.campaigns

import app.meep.domain.models.campaigns.Campaign
import app.meep.domain.models.campaigns.CampaignType

interface CampaignFetcher {
    /**
     * Looks up the campaigns for an id, type and code, sorted by their order; empty when there are none.
     */
    suspend fun fetchCampaign(
        campaignId: String,
        model: CampaignType,
        deepLinkCode: String
    ): List<Campaign>
}
