package app.ferry.tickets

import app.meep.domain.models.FerryTicket

// Content type of every ticket row: always null
internal class TicketIndexKeyLambda(
    private val owner: NoOpPassengerAction,
    private val tickets: List<FerryTicket>
) : (Int) -> Any? {
    /**
     * Content type for each ticket row is always null; indexing still throws for an out-of-range
     * index.
     */
    override fun invoke(index: Int): Any? {
        tickets[index]
        return null
    }
}
