/*
 * Declares suspend operations on travel-card tickets and passengers, all scoped by an id. Each
 * operation wraps its outcome in a Resource that carries either the value or an Error.
 */
package app.travelcard

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.Passenger
import app.meep.domain.models.paymentmethod.travelCard.AvailableProduct
import app.meep.domain.models.paymentmethod.travelCard.PurchasedProduct

/**
 * Tickets of a company zone: the ones on sale, buying, cancelling and paying them, and its passenger types.
 */
interface TravelCardProductService {
    suspend fun getAvailableTickets(id: String): Resource<Error, List<AvailableProduct.Ticket>>

    /**
     * Success carries Unit, so the caller learns only whether the purchase went through.
     */
    suspend fun purchaseTicket(
        id: String,
        cardId: String,
        quantity: Int,
        ticket: AvailableProduct.Ticket,
    ): Resource<Error, Unit>

    suspend fun cancelTicket(id: String, ticket: PurchasedProduct.Ticket): Resource<Error, Unit>

    suspend fun getPassengers(id: String): Resource<Error, List<Passenger>>

    /**
     * Success yields the purchased products as a list.
     */
    suspend fun payReserve(id: String, reserveId: String): Resource<Error, List<PurchasedProduct>>

    suspend fun getPurchasedTickets(id: String): Resource<Error, List<PurchasedProduct.Ticket>>
}
