package events

import kotlinx.coroutines.channels.BufferOverflow
import sl.c0_2
import tickets.FerryTicketSource

class EventFlowRepository : FerryTicketSource<List<Any>> {
    /**
     * replay 1 with DROP_OLDEST keeps only the most recent list, so new collectors get the latest
     * emission and emit never suspends.
     */
    private val events = sl.b<List<Any>?>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    ).apply { g(null) }

    override val ticketCache: c0_2<List<Any>?>
        get() = events
    /**
     * Publishes the given list as-is; calling again replaces what late collectors receive.
     */
    override suspend fun fetchTickets(nonReimbursed: List<Any>) {
        events.emit(nonReimbursed)
    }
}
