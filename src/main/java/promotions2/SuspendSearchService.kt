package promotions2

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.promotions.Promotion

/**
 * Remote promotions of a zone, mapped with the zone's company zones and the ids of the promotions already seen.
 */
interface SuspendSearchService {
    suspend fun search(query: String, items: List<CompanyZone>, ids: Set<String>): Resource<Error, List<Promotion>>
}
