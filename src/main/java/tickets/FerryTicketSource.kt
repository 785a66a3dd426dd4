package tickets

import commands.CommandFlow2

/**
 * Source of ferry tickets, exposing a cached command flow alongside a suspending fetch.
 */
interface FerryTicketSource {
    val ticketCache: CommandFlow2
    suspend fun fetchTickets(types: List<*>): Any?
}
