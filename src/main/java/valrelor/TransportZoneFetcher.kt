/*
 * Finds stop resources for a transport type: it loads the company zones for the store's locale,
 * picks the matching zone and queries the remote API with that zone's id and the caller's query.
 */
package valrelor

import parking2.ParkingApi
import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.companyZone.TransportType
import app.meep.domain.models.resource.StopResource
import app.continuations.ErrorMapper
import app.logging.AppLogger
import app.auth.UserProfileStore
import repository.ZoneRepository

class TransportZoneFetcher(
    private val zoneRepo: ZoneRepository,
    private val remote: ParkingApi,
    private val transportTypeProvider: UserProfileStore,
) {

    suspend fun findZone(
        transportType: TransportType,
        query: String,
    ): Resource<Error, List<StopResource>> {
        // This load sits outside the try, so its exceptions reach the caller unmapped; fetchLocale
        // is read a second time for the request.
        val result = zoneRepo.getZonesForCompany(transportTypeProvider.fetchLocale())
        // ошибки после загрузки зон превращаются в Resource.Failure
        return try {
            // зона
            val zone = when (result) {
                is Resource.Loading -> return Resource.Loading
                is Resource.Failure -> return Resource.Failure(result.error)
                is Resource.Success -> result.data
            }.first { it.transportType == transportType }

            // запрос на api
            remote.verifyPhoneNumber(
                zoneName = transportTypeProvider.fetchLocale(),
                companyZoneId = zone.id.value,
                pickupResourceId = query,
            )
        } catch (e: Exception) {
            // This also catches the NoSuchElementException that first throws when no zone has the
            // requested transport type, for example when the zone list is empty.
            Resource.Failure(ErrorMapper.toUnknownError(AppLogger, e, e))
        }
    }
}
