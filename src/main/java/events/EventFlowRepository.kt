package events

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import tickets.FerryTicketSource

class EventFlowRepository : FerryTicketSource<List<Any>> {
    /**
     * replay 1 with DROP_OLDEST keeps only the most recent list, so new collectors get the latest
     * emission and emit never suspends.
     */
    private val events = MutableSharedFlow<List<Any>?>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    ).apply { tryEmit(null) }

    override val ticketCache: SharedFlow<List<Any>?>
        get() = events
    /**
     * Publishes the given list as-is; calling again replaces what late collectors receive.
     */
    override suspend fun fetchTickets(nonReimbursed: List<Any>) {
        events.emit(nonReimbursed)
    }
}
