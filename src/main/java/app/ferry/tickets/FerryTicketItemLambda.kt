/*
 * Item content for a lazy ticket list. For a row index it looks up the ticket in the captured list
 * and draws its summary card, passing the click callback through.
 */
package app.ferry.tickets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.meep.domain.models.FerryTicket

internal class FerryTicketItemLambda(
    private val onTicketClick: (ferryTicket: FerryTicket) -> Unit,
    private val tickets: List<FerryTicket>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        `$this$items`: LazyItemScope,
        index: Int
    ) {
        // Index must be below tickets.size; FerryTicketListBuilder registers exactly that many
        // rows.
        val ticket = tickets[index]
        TicketSummaryCard(
            ticket = ticket,
            onClick = onTicketClick
        )
    }
}
