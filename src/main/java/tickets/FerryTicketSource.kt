package tickets

import kotlinx.coroutines.flow.SharedFlow

/**
 * Source of ferry tickets, exposing a cached flow alongside a suspending fetch.
 */
interface FerryTicketSource<T> {
    val ticketCache: SharedFlow<T?>
    suspend fun fetchTickets(types: T)
}
