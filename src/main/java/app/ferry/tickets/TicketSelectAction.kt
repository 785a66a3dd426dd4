/*
 * Binds one ticket to the select callback, which gives a no-argument click action.
 */
package app.ferry.tickets

import app.meep.domain.models.FerryTicket

class TicketSelectAction(private val onSelect: (FerryTicket) -> Unit, private val ticket: FerryTicket) : () -> Unit {
    override fun invoke() = onSelect(ticket)
}
