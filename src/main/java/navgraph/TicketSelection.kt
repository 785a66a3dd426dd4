package navgraph

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import app.meep.domain.models.ticket.ShowTicketArgs
import app.meep.domain.models.ticket.TicketUI
import app.meep.format.DateFormatter.formatShortDateTime

/** Shows a ticket chosen in the trip history; the ticket screen reads it from the shared entries. */
class TicketSelection(
    private val stateHolder: NavStateViewModel,
    private val navigator: NavigationHandler,
) : (TicketUI) -> Unit {
    override fun invoke(ticketUI: TicketUI) {
        stateHolder.entries["showTicketArgs"] = ShowTicketArgs(ticketUI, ticketUI.date.formatShortDateTime(), isValidated = ticketUI.isValidated)
        navigator.navigate(NavRoute.ListRoute.showTicket)
    }
}
