/*
 * Searches promotions for a key through the campaign API and turns each returned item into a
 * Promotion, using the caller's company zones and node set. Loading and Failure states are passed
 * back unchanged.
 */
package promotions2

import app.meep.data.sourcesImpl.remote.models.promotion.toPromotion
import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.promotions.Promotion
import remote.api.CampaignApi

class PromotionRepository(
    private val promotionApi: CampaignApi,
) : SuspendSearchService {
    override suspend fun search(
        key: String,
        types: List<CompanyZone>,
        nodes: Set<String>,
    ): Resource<Error, List<Promotion>> {
        // The second argument to getPromotions is fixed to "ZONE" for every search.
        return when (val response = promotionApi.getPromotions(key, "ZONE")) {
            is Resource.Success ->
                Resource.Success(response.data.map { it.toPromotion(types, nodes) })
            is Resource.Loading -> Resource.Loading
            is Resource.Failure -> Resource.Failure(response.error)
        }
    }
}
