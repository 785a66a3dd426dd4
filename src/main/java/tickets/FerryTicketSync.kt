package tickets

import app.meep.domain.common.state.Resource

/**
 * Outbound and return ticket states are kept separately, each with its own refresh and clear.
 */
interface FerryTicketSync {
    val outboundTickets: Resource.Success<*>
    fun refreshOutbound()
    fun clearOutbound()
    val returnTickets: Resource.Success<*>
    fun refreshReturn()
    fun clearReturn()
    val summary: Resource.Success<*>
}
