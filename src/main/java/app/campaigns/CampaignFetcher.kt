package app.campaigns

import app.meep.domain.models.campaigns.CampaignType
import java.io.Serializable

interface CampaignFetcher {
    /**
     * Looks up a campaign by id, type and deep link code; returns null when there is none.
     */
    suspend fun fetchCampaign(
        campaignId: String,
        model: CampaignType,
        deepLinkCode: String
    ): Serializable?
}
