package valrelor

import app.meep.domain.models.reserve.CompanyZoneLegReserve
import app.meep.domain.models.reserve.TravelTicket

/** Fetches the travel ticket of a company-zone leg reserve; null when it has none. */
interface TicketFetcher {
    suspend fun fetchTicketForReserve(companyZoneLegReserve: CompanyZoneLegReserve): TravelTicket?
}
