/*
 * Captures a ticket and its select callback, so the ticket's summary card can be drawn later by
 * invoking it.
 */
package app.ferry.tickets

import androidx.compose.runtime.Composable
import app.meep.domain.models.FerryTicket

class TicketInfoContentWrapper(private val ticket: FerryTicket, private val onSelect: (FerryTicket) -> Unit) {
    @Composable
    operator fun invoke() {
        TicketSummaryCard(
            ticket,
            onSelect
        )
    }
}
