/*
 * Fills a LazyColumn with one row per ferry ticket, built by FerryTicketItemLambda. It can also
 * add a single empty-state row after the ticket rows.
 */
package app.ferry.tickets

import androidx.compose.foundation.lazy.LazyListScope
import app.meep.domain.models.FerryTicket

internal class FerryTicketListBuilder(
    private val tickets: List<FerryTicket>,
    private val isLoading: Boolean,
    private val onTicketClick: (ferryTicket: FerryTicket) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val ticketCount = tickets.size

        // With key null, rows are keyed by position, and contentType comes from
        // TicketIndexKeyLambda, which yields null for each index.
        lazyListScope.items(
            count = ticketCount,
            key = null,
            contentType = TicketIndexKeyLambda(NoOpPassengerAction, tickets),
            itemContent = FerryTicketItemLambda(onTicketClick, tickets)
        )
        // Empty-state row once loading has finished without any ticket
        if (!isLoading && tickets.isEmpty()) {
            // Example: 0 tickets with isLoading false gives only this row; 0 tickets while loading
            // gives no rows at all.
            lazyListScope.item {
                EmptyTicketsItem()
            }
        }
    }
}
