package repository.impl

import remote.api.TripManagerApi

import app.favourites.storage.FavouriteSyncApi
import app.meep.data.sourcesImpl.remote.models.companyzone.toCompanyZoneLegReserveAction
import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.companyZone.CompanyZoneLegReserveAction

/**
 * Adapts CompanyZoneApi functionalities to the FavouriteSyncApi contract.
 */
class ReserveActionsRepositoryImpl(
    private val repository: TripManagerApi,
) : FavouriteSyncApi {

    /**
     * Passes Loading and Failure through unchanged and maps each successful functionality to a
     * reserve action, keeping the order.
     */
    override suspend fun sendFavourite(
        favouriteId: String,
        authToken: String,
    ): Resource<Error, List<CompanyZoneLegReserveAction>> =
        when (val resource = repository.getCompanyZoneFunctionalities(favouriteId, authToken)) {
            is Resource.Loading -> Resource.Loading
            is Resource.Success -> Resource.Success(
                data = resource.data.map { it.toCompanyZoneLegReserveAction() },
            )

            is Resource.Failure -> Resource.Failure(resource.error)
        }
}
