package app.travelcard

import app.meep.domain.models.paymentmethod.travelCard.AvailableProduct
import app.meep.domain.models.paymentmethod.travelCard.PurchasedProduct

/**
 * Every call is suspending and returns an untyped result that callers must cast themselves.
 */
interface TravelCardProductService {
    suspend fun getAvailableProducts(token: String): Any?

    suspend fun purchaseTicket(
        authToken: String,
        ecMac: String,
        menuId: Int,
        ticket: AvailableProduct.Ticket,
    ): Any?

    suspend fun activateTicket(token: String, purchased: PurchasedProduct.Ticket): Any?

    suspend fun getPurchasedProducts(authToken: String): Any?

    suspend fun cancelTicket(authToken: String, id: String): Any?

    suspend fun getPurchasedTickets(authToken1: String): Any?
}
