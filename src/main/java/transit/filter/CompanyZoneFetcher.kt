/*
 * Loads the bicycle-sharing stations of one company. It lists the zones for the profile store's
 * locale, keeps those whose company id matches, then queries routes for those zone ids and keeps
 * only BicycleSharing items flagged as stations. Loading or Failure from either call is returned
 * as is. Exceptions thrown inside the try become an unknown error, while exceptions from
 * fetchLocale or getZonesForCompany propagate to the caller.
 */
package transit.filter

import app.auth.UserProfileStore
import app.continuations.ErrorMapper
import app.logging.AppLogger
import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.MeepResource
import repository.ZoneRepository
import repository.RouteRepository

class CompanyZoneFetcher(
    private val zoneApi: ZoneRepository,
    private val vehicleApi: RouteRepository,
    private val idProvider: UserProfileStore,
) {
    suspend fun fetchElvaNix(
        id: String?,
    ): Resource<Error, List<MeepResource.Item.Single.VehicleSharing.BicycleSharing>> {
        val s = idProvider.fetchLocale()

        val cyreRa = zoneApi.getZonesForCompany(s)

        try {
            when (cyreRa) {
                is Resource.Loading -> return Resource.Loading
                is Resource.Failure -> return Resource.Failure(cyreRa.error)
                is Resource.Success -> {
                    // A null id keeps only zones whose companyId or its value is null. For
                    // example, id "7" keeps zones with companyId.value == "7".
                    val zones = cyreRa.data.filter { it.companyId?.value == id }

                    val zoneIds = zones.map { it.id }

                    // When no zone matches, an empty zoneIds list is still passed to findRoutes.
                    val stationResponse = vehicleApi.findRoutes(s, zoneIds, null, null, null)

                    return when (stationResponse) {
                        is Resource.Loading -> Resource.Loading

                        is Resource.Success -> Resource.Success(
                            stationResponse.data
                                .filterIsInstance<MeepResource.Item.Single.VehicleSharing.BicycleSharing>()
                                .filter { it.isStation }
                        )

                        is Resource.Failure -> Resource.Failure(stationResponse.error)
                    }
                }
            }
        } catch (e: Exception) {
            return Resource.Failure(ErrorMapper.toUnknownError(AppLogger.instance, e, e))
        }
    }
}
