/*
 * Loads in-progress ferry reserves and turns them into ferry tickets. The user's locale selects
 * the company zones, and the ids of ferry-mode zones filter the reserve page. Ferry zones from the
 * zone resolver are then needed to map the reserve content into tickets. Loading and failure from
 * the zone fetch pass straight through.
 */
package ferry

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.companyZone.TransportType
import app.meep.domain.models.FerryTicket
import app.meep.domain.models.reserve.ReservePageInfo
import app.meep.domain.models.reserve.ReserveStatus
import app.meep.domain.models.reserve.toFerryTickets
import app.auth.UserProfileStore
import app.meep.reserve.ReserveService
import app.reserve.tickets.ZoneResolver
import repository.ZoneRepository

class LoadFerryTicketsUseCase(
    private val companyZoneRepository: ZoneRepository,
    private val transportRepository: ZoneResolver,
    private val reserveRepository: ReserveService,
    private val tokenProvider: UserProfileStore
) {
    suspend fun loadFerryTickets(): Resource<Error, List<FerryTicket>> {
        val locale = tokenProvider.fetchLocale()
        return when (val response = companyZoneRepository.getZonesForCompany(locale)) {
            is Resource.Loading -> Resource.Loading

            is Resource.Success -> {
                // Only zones whose transport mode is Ferry contribute ids. An empty id list still
                // queries the reserve page.
                val ferryCompanyIds = response.data.filter { it.transportMode == TransportMode.Ferry }
                    .map { it.id }
                // The parameters between status and page info keep their defaults
                val result = reserveRepository.fetchReservePage(
                    ReserveStatus.IN_PROGRESS,
                    pageInfo = ReservePageInfo.All,
                    companyZoneIds = ferryCompanyIds
                )

                val resource = transportRepository(TransportType.Ferry)
                // Any resolver result other than Success leaves ferryZones null, so the result is
                // an empty ticket list rather than an error.
                val ferryZones = (resource as? Resource.Success)?.data

                val data = if (ferryZones != null) {
                    result.content.toFerryTickets(ferryCompanyIds, ferryZones)
                } else {
                    emptyList()
                }
                // A NotFound failure comes back only when toFerryTickets itself returns null.
                if (data != null) {
                    Resource.Success(data)
                } else {
                    Resource.Failure(Error.NotFound)
                }
            }

            is Resource.Failure -> Resource.Failure(response.error)
        }
    }
}
