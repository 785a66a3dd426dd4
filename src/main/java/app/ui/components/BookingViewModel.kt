/*
 * Fetches one travel ticket as soon as the view model is built and maps it into the ticket
 * screen's UI model. It emits either a success state or the command that leaves the screen.
 */
package app.ui.components

import app.logging.AppLogger
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.domain.models.ticket.TicketUI
import app.meep.domain.models.image.HexColor
import app.util2.parseHexColor
import kotlinx.coroutines.launch
import remote.api.TripManagerApi
import viewmodel.BaseViewModel

/** Loads the ticket of a leg reserve by its token for the ticket screen; leaves the screen when there is none. */
class BookingViewModel(
    private val token: CompanyZoneLegReserveToken,
    private val tripManagerApi: TripManagerApi,
) : BaseViewModel<TicketState, TicketCommand>(TicketState.Idle) {
    /**
     * This runs from init, so the request starts on construction, and the state stays Idle until
     * it finishes.
     */
    init {
        ioCoroutineScope.launch {
            try {
                val ticket = tripManagerApi.getTicket(token.value).travelTicket
                // The ticket number also fills paymentMethodName, as an empty string when absent.
                // The price is always null and the icon list is always empty.
                emitState(TicketState.Success(TicketUI(
                    companyZoneIcons = emptyList(), title = ticket.type, paymentMethodName = ticket.numBillete ?: "",
                    date = ticket.venta, number = ticket.numBus, ticketNumber = ticket.numBillete, price = null,
                    qrInfo = ticket.codifiedTicket, backgroundColor = HexColor(ticket.color).parseHexColor(),
                )))
            } catch (e: Exception) {
                // Any exception from the request or the mapping is logged and becomes the Trigger
                // command, never an error state.
                AppLogger.logThrowable(e)
                emitCommand(TicketCommand.Trigger)
            }
        }
    }
}
