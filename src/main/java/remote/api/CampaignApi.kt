/*
 * Retrofit endpoints for a zone's promotions, event campaign messages and service updates; every
 * path starts at the host root. getPromotions wraps its list in Resource, while the other two
 * return the plain list.
 */
package remote.api

import app.meep.data.sourcesImpl.remote.models.campaigns.NetworkCampaign
import app.meep.data.sourcesImpl.remote.models.campaigns.NetworkServiceUpdate
import app.meep.data.sourcesImpl.remote.models.promotion.NetworkPromotion
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CampaignApi {

    /**
     * zoneName is sent under the query name zoneId, and campaignType under zoneType.
     */
    @GET("/common/api/v1/campaign/events/promotions")
    suspend fun getPromotions(
        @Query("zoneId") zoneName: String,
        @Query("zoneType") campaignType: String,
    ): Resource<Error, List<NetworkPromotion>>

    /**
     * A null zoneType or zoneId is left out of the URL, so either filter can be dropped
     * independently.
     */
    @GET("/common/api/v1/campaign/event/{event}/message")
    suspend fun getCampaignMessages(
        @Path("event") event: String,
        @Query("zoneType") zoneType: String?,
        @Query("zoneId") zoneId: String?
    ): List<NetworkCampaign>

    /** The zone's service updates (news.AlertSource; written from NetworkServiceUpdate's callers). */
    @GET("/common/api/v1/campaign/events/serviceUpdates")
    suspend fun getServiceUpdates(@Query("zoneId") zoneId: String): List<NetworkServiceUpdate>
}
