/*
 * Looks up campaigns for a code and campaign type, choosing which user id to send before it
 * delegates to the campaign source.
 */
package campaign.redemption

import app.auth.AuthRepository
import app.auth.UserProfileStore
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.campaigns.Campaign
import app.meep.domain.models.campaigns.CampaignType
import campaign.source.CampaignSource

class CampaignRedeemer(
    private val userSession: AuthRepository,
    private val campaignRepository: CampaignSource,
    private val codeProvider: UserProfileStore,
) {

    suspend fun redeem(
        value: String,
        campaignType: CampaignType,
        userId: String?
    ): Resource<Error, List<Campaign>> {
        // The session user's id is read here but not used further
        userSession.getUserInfo()?.id
        // A user id from the caller wins. Otherwise the value from fetchLocale is passed as the
        // user id.
        val userId = userId
            ?: codeProvider.fetchLocale()
        // The source's Resource, whether success or error, is returned unchanged.
        return campaignRepository.fetchCampaign(
            value,
            campaignType,
            userId
        )
    }
}
