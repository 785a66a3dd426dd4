/*
 * Wraps a selected ferry ticket's leg reserve token in ShowTicketArgs, stores it under
 * "showTicketArgs" in shared state, then opens the show-ticket list route. ReceiptsComposable uses
 * it for ticket selection.
 */
package app.search.flow

import app.meep.domain.models.FerryTicket
import app.meep.domain.models.ticket.ShowTicketArgs
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler

class TicketSelectedLambda(
    private val stateHolder: NavStateViewModel,
    private val navigator: NavigationHandler,
) : (FerryTicket) -> Unit {
    override fun invoke(ticket: FerryTicket) {
        stateHolder.entries["showTicketArgs"] = ShowTicketArgs(
            companyZoneLegReserveToken = ticket.companyZoneLegReserveToken,
        )
        navigator.navigate(NavRoute.ListRoute.showTicket)
    }
}
