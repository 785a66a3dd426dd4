/*
 * Adapts TripManagerApi results to the Resource types FavouriteSource declares. Both methods pass
 * Loading through and keep a Failure's error as it is. Only a Success is converted into domain
 * models, using mapping extension functions.
 */
package repository.impl

import remote.api.TripManagerApi

import app.favourites.storage.FavouriteSource
import app.meep.data.sourcesImpl.remote.models.tripplan.toCompanyZone
import app.meep.data.sourcesImpl.remote.models.tripplan.toElvaNixWithItineraryRouteTemplates
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.ElvaNixWithItineraryRouteTemplates

class CompanyZoneRepositoryImpl(
    private val api: TripManagerApi,
) : FavouriteSource {

    /**
     * The same reference that is sent to getFilters is passed to the mapper. A null mapping result
     * therefore turns a successful call into a Failure.
     */
    override suspend fun fetchPlaces(reference: String): Resource<Error, ElvaNixWithItineraryRouteTemplates> =
        when (val resource = api.getFilters(reference)) {
            is Resource.Loading -> Resource.Loading
            // A response without matching templates is reported as not found
            is Resource.Success -> resource.data.toElvaNixWithItineraryRouteTemplates(reference)
                ?.let { Resource.Success(it) }
                ?: Resource.Failure(Error.NotFound)

            is Resource.Failure -> Resource.Failure(resource.error)
        }

    /**
     * Every fetched item is converted with the fixed argument "GLOBAL", so each zone in the list
     * gets that same value.
     */
    override suspend fun fetchAll(): Resource<Error, List<CompanyZone>> =
        when (val resource = api.getElvaNix()) {
            is Resource.Loading -> Resource.Loading
            is Resource.Success -> Resource
                .Success(resource.data.map { it.toCompanyZone("GLOBAL") })

            is Resource.Failure -> Resource.Failure(resource.error)
        }

}
