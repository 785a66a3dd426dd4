package app.favourites.storage

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.ElvaNixWithItineraryRouteTemplates

/**
 * Loads company zones remotely: a company's zones with their route templates, and the global zones.
 */
interface FavouriteSource {
    suspend fun fetchPlaces(request: String): Resource<Error, ElvaNixWithItineraryRouteTemplates>
    suspend fun fetchAll(): Resource<Error, List<CompanyZone>>
}
