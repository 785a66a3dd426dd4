/*
 * Keeps the most recent inbox item list in a replaying shared flow and exposes it as the ticket
 * cache; fetchTickets pushes a new list that each collector then receives.
 */
package events

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import app.meep.domain.models.notifications.NotificationInboxItem
import tickets.FerryTicketSource

class EventFlowRepository : FerryTicketSource<List<NotificationInboxItem>> {
    /**
     * One replayed slot with DROP_OLDEST means emit never suspends and only the newest list is
     * kept; the initial tryEmit(null) makes collectors that start before any list arrives receive
     * null first.
     */
    private val events = MutableSharedFlow<List<NotificationInboxItem>?>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    ).apply { tryEmit(null) }

    override val ticketCache: SharedFlow<List<NotificationInboxItem>?>
        get() = events
    override suspend fun fetchTickets(nonReimbursed: List<NotificationInboxItem>) {
        events.emit(nonReimbursed)
    }
}
