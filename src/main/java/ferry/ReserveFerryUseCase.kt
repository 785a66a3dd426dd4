/*
 * Looks up the company zones for the user's locale and keeps the ids of those in ferry mode. It
 * then asks the route repository for payment methods for those zone ids and returns its stop
 * resource list. Loading and failure from the zone lookup pass through unchanged.
 */
package ferry

import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.resource.StopResource
import app.meep.domain.models.companyZone.TransportMode
import app.continuations.ErrorMapper.toUnknownError as unknownError
import app.auth.UserProfileStore
import app.logging.AppLogger as ErrorReporter
import repository.RouteRepository
import repository.ZoneRepository

class ReserveFerryUseCase(
    private val companyZoneRepository: ZoneRepository,
    private val reserveRemoteSource: RouteRepository,
    private val tokenProvider: UserProfileStore
) {
    suspend fun reserveFerry(): Resource<Error, List<StopResource>?> {
        val locale = tokenProvider.fetchLocale();
        val companiesResult = companyZoneRepository.getZonesForCompany(locale)
        // Exceptions after the zones are loaded become an unknown error
        return try {
            when (companiesResult) {
                is Resource.Loading -> Resource.Loading
                is Resource.Failure -> Resource.Failure(companiesResult.error)
                is Resource.Success -> {
                    // Zone ids come only from zones whose transport mode is Ferry.
                    val zoneIds = companiesResult.data.filter { it.transportMode == TransportMode.Ferry }
                        .map { zone -> zone.id }
                    // The locale is fetched a second time here, and this value shadows the outer
                    // one.
                    val locale = tokenProvider.fetchLocale();
                    reserveRemoteSource.fetchPaymentMethods(locale, zoneIds);
                }
            }
        } catch (e: Exception) {
            // The caught exception is passed as both arguments, together with the logger, to build
            // the unknown error.
            Resource.Failure(unknownError(ErrorReporter, e, e))
        }
    }
}
