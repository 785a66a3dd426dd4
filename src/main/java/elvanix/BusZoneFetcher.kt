/*
 * Implements RouteRepository using a user-profile store, a company zone lookup and a RouteSource.
 * getRouteLoad only forwards to RouteSource.refresh. getRouteLoadMore first fetches the company's
 * zones, keeps only the bus ones, and passes their ids with the caller's arguments to
 * RouteSource.fetchArea.
 */
package elvanix

import app.auth.UserProfileStore
import app.continuations.ErrorMapper
import app.logging.AppLogger
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.geometry.CoordinateBounds
import app.meep.domain.models.transit.RouteId
import app.realtime.RouteSource
import repository.ZoneRepository
import repository4.RouteRepository

class BusZoneFetcher(
    private val zoneRepository: UserProfileStore,
    private val reservations: ZoneRepository,
    private val mapper: RouteSource,
) : RouteRepository
{
    override suspend fun getRouteLoad()
    {
        mapper.refresh()
    }

    override suspend fun getRouteLoadMore(
        zones: List<String>,
        zoneFilter: List<RouteId>,
        bounds: CoordinateBounds
    ): Any?
    {
        val phoneNumber = zoneRepository.fetchLocale()
        // This call and fetchLocale run before the try, so their exceptions reach the caller
        // instead of becoming a Failure.
        val elvaNix = reservations.getZonesForCompany(phoneNumber)

        return try {
            when (elvaNix) {
                is Resource.Loading -> Resource.Loading
                is Resource.Failure -> Resource.Failure(elvaNix.error)
                is Resource.Success -> {
                    // Zones A(Bus), B(other) and C(Bus) give [A.id, C.id]; with no bus zones,
                    // fetchArea still runs with an empty list.
                    val busZoneIds = elvaNix.data.filter { zone ->
                        zone.transportMode == TransportMode.Bus
                    }.map { it.id }

                    mapper.fetchArea(zones, zoneFilter, bounds, phoneNumber, busZoneIds)
                }
            }
        } catch (e: Exception) {
            Resource.Failure(ErrorMapper.toUnknownError(AppLogger.instance, e, e))
        }
    }
}
