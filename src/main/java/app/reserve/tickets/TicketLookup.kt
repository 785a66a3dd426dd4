package app.reserve.tickets

import app.auth.UserProfileStore
import app.meep.reserve.ReserveService

/**
 * Forwards a reserve token, together with the locale read from the profile store, to the reserve
 * service; it adds no logic of its own.
 */
class TicketLookup(
    private val tokenSource: UserProfileStore,
    private val lookupTicket: ReserveService,
) {

    /**
     * Passes the value from [UserProfileStore.fetchLocale] together with [reserveToken] to the reserve service.
     *
     * @param reserveToken Reserve token.
     */
    suspend fun lookupTicket(reserveToken: String) =
        lookupTicket.cancelReserve(tokenSource.fetchLocale(), reserveToken)
}
