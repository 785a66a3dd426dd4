/*
 * Ticket screen state: Idle with no data, or Success carrying the TicketUI.
 */
package app.ui.components

import app.meep.domain.models.ticket.TicketUI

sealed class TicketState {

    data object Idle : TicketState()


    data class Success(
        val ticketInfo: TicketUI,
    ) : TicketState()
}
