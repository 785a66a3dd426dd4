package app.campaigns

import app.meep.domain.models.campaigns.Campaign
import app.meep.domain.models.campaigns.CampaignType

interface CampaignFetcher {
    /**
     * Looks up a campaign by id, type and deep link code; returns null when there is none.
     */
    suspend fun fetchCampaign(
        campaignId: String,
        model: CampaignType,
        deepLinkCode: String
    ): List<Campaign>
}
