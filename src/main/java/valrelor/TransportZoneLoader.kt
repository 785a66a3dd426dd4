/*
 * Loads stop resources for a transport type's company zone: it fetches the zones for the store's
 * locale, chooses the first matching one and sends that zone's id to the remote API.
 */
package valrelor

import parking2.ParkingApi
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.TransportType
import app.meep.domain.common.state.Error
import app.meep.domain.models.resource.StopResource
import app.continuations.ErrorMapper
import app.logging.AppLogger
import app.auth.UserProfileStore
import repository.ZoneRepository

class TransportZoneLoader(
    private val zoneRepo: ZoneRepository,
    private val remote: ParkingApi,
    private val provider: UserProfileStore,
) {

    suspend fun loadZone(
        transportType: TransportType,
    ): Resource<Error, List<StopResource>> {
        // Exceptions from this load are outside the try and propagate; Loading and Failure results
        // are returned as they are.
        val result = zoneRepo.getZonesForCompany(provider.fetchLocale())
        // ошибки после загрузки зон превращаются в Resource.Failure
        return try {
            // зона
            val zone = when (result) {
                is Resource.Loading -> return Resource.Loading
                is Resource.Failure -> return Resource.Failure(result.error)
                is Resource.Success -> result.data
            }.first { it.transportType == transportType }

            // запрос на api
            remote.updateProfile(
                zoneName = provider.fetchLocale(),
                companyZoneId = zone.id.value,
            )
        } catch (e: Exception) {
            // This also covers the case where first finds no zone of the requested transport type.
            Resource.Failure(ErrorMapper.toUnknownError(AppLogger, e, e))
        }
    }
}
