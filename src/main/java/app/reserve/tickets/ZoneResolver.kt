/*
 * Finds passenger types for a transport type. It loads the company's zones for the profile locale,
 * takes the first zone with that transport type, and returns the travel card status for that
 * zone's id. Failure and Loading from the zone lookup pass through unchanged.
 */
package app.reserve.tickets

import app.auth.UserProfileStore
import app.continuations.ErrorMapper
import app.logging.AppLogger
import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.companyZone.TransportType
import app.meep.domain.models.Passenger
import repository.ZoneRepository
import paymentcards.source.TravelCardDataSource

class ZoneResolver(
    private val client: ZoneRepository,
    private val zoneRepository: TravelCardDataSource,
    private val tripPlanApi: UserProfileStore,
) {
    /**
     * Being an operator, the resolver can be called directly as resolver(type).
     */
    suspend operator fun invoke(transportType: TransportType): Resource<Error, List<Passenger>> {
        val resource = client.getZonesForCompany(tripPlanApi.fetchLocale())
        return try {
            when (resource) {
                is Resource.Success -> {
                    // first throws NoSuchElementException when no zone has the transport type. The
                    // catch below turns that into a Failure.
                    val zone = resource.data.first { it.transportType == transportType }
                    zoneRepository.getTravelCardStatus(zone.id.value)
                }
                is Resource.Failure -> Resource.Failure(resource.error)
                is Resource.Loading -> Resource.Loading
            }
        } catch (e: Exception) {
            // Exceptions thrown inside the try, such as a missing zone, become an unknown-error
            // Failure through ErrorMapper.
            Resource.Failure(ErrorMapper.toUnknownError(AppLogger, e, e))
        }
    }

    /** The passenger types of the zone's company zone of that transport type, as the ferry's trip search names it. */
    suspend fun resolveZone(transportType: TransportType): Resource<Error, List<Passenger>> = invoke(transportType)
}
