package remote.api

import app.meep.data.sourcesImpl.remote.models.campaigns.NetworkCampaign
import app.meep.data.sourcesImpl.remote.models.promotion.NetworkPromotion
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import gm.f_2
import gm.s_2
import gm.t_2

interface CampaignApi {

    /**
     * zoneName is sent under key "zoneId" and campaignType under "zoneType"; the Kotlin names
     * differ from the wire keys.
     */
    @f_2("/common/api/v1/campaign/events/promotions")
    suspend fun getPromotions(
        @t_2("zoneId") zoneName: String,
        @t_2("zoneType") campaignType: String,
    ): Resource<Error, List<NetworkPromotion>>

    /**
     * Returns a bare list, not Resource, so failures surface as exceptions; null zone filters are
     * dropped.
     */
    @f_2("/common/api/v1/campaign/event/{event}/message")
    suspend fun getCampaignMessages(
        @s_2("event") event: String,
        @t_2("zoneType") zoneType: String?,
        @t_2("zoneId") zoneId: String?
    ): List<NetworkCampaign>
}
