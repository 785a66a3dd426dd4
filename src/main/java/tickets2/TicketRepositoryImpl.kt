/*
 * Adapts TicketsApi and FaresApi calls to TravelCardProductService. getPurchasedTickets,
 * getPassengers, payReserve and getAvailableTickets share one pattern: Loading passes through, a
 * Failure is rebuilt with the same error, and a Success goes through a network-to-domain converter
 * whose null result becomes Failure(Error.NotFound). purchaseTicket and cancelTicket only build
 * request items and return the TicketsApi result untouched. No mutable state is held.
 */
package tickets2

import app.meep.data.sourcesImpl.remote.models.booking.reserve.toPurchasedSingleTickets
import app.meep.data.sourcesImpl.remote.models.myTickets.NetworkCancelTicketRequest
import app.meep.data.sourcesImpl.remote.models.myTickets.NetworkPurchaseTicketRequestItem
import app.meep.data.sourcesImpl.remote.models.myTickets.toAvailableTickets
import app.meep.data.sourcesImpl.remote.models.myTickets.toPassenger
import app.meep.data.sourcesImpl.remote.models.myTickets.toPurchasedTicket
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.Passenger
import app.meep.domain.models.paymentmethod.travelCard.AvailableProduct
import app.meep.domain.models.paymentmethod.travelCard.PurchasedProduct
import remote.api.FaresApi
import remote.api.TicketsApi
import tokens.TokenResolver
import app.travelcard.TravelCardProductService

/**
 * TicketsApi (bookingSource) serves every ticket call, FaresApi (remoteSource) is used only for
 * passengers, and the TokenResolver only for purchased-ticket mapping.
 */
class TicketRepositoryImpl(
    private val remoteSource: FaresApi,
    private val bookingSource: TicketsApi,
    private val ticketConfig: TokenResolver
) :
    TravelCardProductService {
    /**
     * An empty converted list stays a Success here, since only a null result maps to NotFound.
     */
    override suspend fun getPurchasedTickets(id: String): Resource<Error, List<PurchasedProduct.Ticket>> {
        return when (val response =
            bookingSource.getPurchasedTickets(id)) {
            is Resource.Loading -> Resource.Loading
            is Resource.Success -> response.data.toPurchasedTicket(
                ticketConfig
            )?.let { Resource.Success(it) } ?: Resource.Failure(
                Error.NotFound
            )
            is Resource.Failure -> Resource.Failure(response.error)
        }
    }

    /**
     * Sends one request item pairing the ticket id's value, converted with toInt, with quantity;
     * e.g. id value 12 with quantity 3 sends [(12, 3)].
     */
    override suspend fun purchaseTicket(
        id: String,
        cardId: String,
        quantity: Int,
        ticket: AvailableProduct.Ticket
    ) =
        bookingSource.sellTickets(
            id,
            cardId,
            listOf(
                NetworkPurchaseTicketRequestItem(
                    ticket.id.value.toInt(),
                    quantity
                )
            )
        )

    /**
     * Builds one cancel request per listIds entry, each carrying the ticket's redemptionCode:
     * entries a and b with code C give (a, C) and (b, C), and an empty listIds sends an empty
     * list.
     */
    override suspend fun cancelTicket(
        id: String,
        ticket: PurchasedProduct.Ticket
    ) =
        bookingSource.cancelTickets(
            id,
            ticket.listIds.map { NetworkCancelTicketRequest(it, ticket.redemptionCode) }
        )

    override suspend fun getPassengers(id: String): Resource<Error, List<Passenger>> {
        return when (val response =
            remoteSource.getPassengers(id)) {
            is Resource.Loading -> Resource.Loading
            is Resource.Success -> response.data.toPassenger()
                ?.let { Resource.Success(it) } ?: Resource.Failure(
                Error.NotFound
            )
            is Resource.Failure -> Resource.Failure(response.error)
        }
    }

    /**
     * Passes a fixed true as the third argument and maps the result with toPurchasedSingleTickets.
     */
    override suspend fun payReserve(id: String, reserveId: String): Resource<Error, List<PurchasedProduct>> {
        return when (val response =
            bookingSource.payReserve(
                id,
                reserveId,
                true
            )) {
            is Resource.Loading -> Resource.Loading
            is Resource.Success -> response.data.toPurchasedSingleTickets()
                ?.let { Resource.Success(it) } ?: Resource.Failure(
                Error.NotFound
            )
            is Resource.Failure -> Resource.Failure(response.error)
        }
    }

    override suspend fun getAvailableTickets(id: String): Resource<Error, List<AvailableProduct.Ticket>> {
        return when (val response =
            bookingSource.getAvailableTickets(id)) {
            is Resource.Loading -> Resource.Loading
            is Resource.Success -> response.data.toAvailableTickets()
                ?.let { Resource.Success(it) } ?: Resource.Failure(
                Error.NotFound
            )
            is Resource.Failure -> Resource.Failure(response.error)
        }
    }
}
