/*
 * Declares the six suspend travel card operations, each returning Resource<Error, T>. Lookups are
 * keyed by a token, a device id or a travel card number, depending on the call.
 */
package paymentcards.source

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.Passenger
import app.meep.domain.models.paymentmethod.travelCard.AvailableProduct
import app.meep.domain.models.paymentmethod.travelCard.PurchasedProduct

/**
 * Tickets of a company zone: on sale, bought, buying, cancelling and paying them, and its passenger types (kept for
 * five minutes).
 */
interface TravelCardDataSource {
    suspend fun getTravelCardProducts(token: String): Resource<Error, List<AvailableProduct.Ticket>>
    /**
     * Returns Unit, so success carries no data; the ticket count and chosen product are only sent
     * in.
     */
    suspend fun getAvailableTicketProducts(
        paymentToken: String,
        zoneId: String,
        ticketCount: Int,
        product: AvailableProduct.Ticket,
    ): Resource<Error, Unit>
    /**
     * Also returns Unit, so only success or failure reaches the caller.
     */
    suspend fun getPurchasedTicketProducts(deviceId: String, product: PurchasedProduct.Ticket): Resource<Error, Unit>
    suspend fun getTravelCardDetails(travelCardNumber: String): Resource<Error, List<PurchasedProduct.Ticket>>
    /**
     * Needs both the device id and the card number, unlike getTravelCardDetails, which needs only
     * the number.
     */
    suspend fun getTravelCardBalance(deviceId: String, travelCardNumber: String): Resource<Error, List<PurchasedProduct>>
    suspend fun getTravelCardStatus(token: String): Resource<Error, List<Passenger>>
}
