/*
 * Refreshes the reserve items in SolneVia. A logged-in user gets the service's list for the value
 * of tokenProvider.fetchLocale(), and a logged-out user gets an empty list.
 */
package app.reserve.tickets

import app.auth.SolneVia
import app.auth.UserProfileStore
import app.logging.AppLogger
import app.meep.login.SessionApiHolder
import app.meep.reserve.ReserveService

class TicketListLoader(
    val flightRepository: SessionApiHolder,
    val reserveApi: ReserveService,
    private val tokenProvider: UserProfileStore,
    val solneVia: SolneVia
) {
    suspend fun loadTickets() {
        if (flightRepository.api.isLoggedIn()) {
            try {
                solneVia.setReserveItems(reserveApi.listReserves(tokenProvider.fetchLocale()))
            } catch (e: Exception) {
                // A failed fetch is only logged, so SolneVia keeps its previous items.
                AppLogger.instance.logThrowable(e)
            }
        } else solneVia.setReserveItems(listOf())
    }
}
