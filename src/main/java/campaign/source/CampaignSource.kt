package campaign.source

import app.meep.domain.models.campaigns.CampaignType

interface CampaignSource {
    /**
     * Returns the campaign for the given id, mode and place; the contract shows no null or empty
     * result.
     */
    suspend fun fetchCampaign(campaignId: String, advertisementMode: CampaignType, placeId: String): CampaignSourceCampaign
}
