package paymentcards.source

import app.meep.domain.models.paymentmethod.travelCard.AvailableProduct
import app.meep.domain.models.paymentmethod.travelCard.PurchasedProduct
import app.shuttle.form.LoadStopsJob
import app.tickets.purchase.LoadProductsJob
import tickets.ReturnTrip
import ticketpurchase2.RefundTicket

/**
 * Every call returns Any?, so callers must check the result type themselves.
 */
interface TravelCardDataSource {
    /**
     * Only this lookup and the status lookup suspend; the others take a job, trip or refund object
     * as an argument.
     */
    suspend fun getTravelCardProducts(id: String): Any?
    fun getAvailableTicketProducts(
        id: String,
        section: String,
        zones: Int,
        tripInfoData: AvailableProduct.Ticket,
        returnTrip: ReturnTrip
    ): Any?
    fun getPurchasedTicketProducts(
        id: String,
        ticket: PurchasedProduct.Ticket,
        refund: RefundTicket
    ): Any?
    fun getTravelCardDetails(id: String, action: LoadProductsJob): Any?
    fun getTravelCardBalance(id: String, secureToken: String, action: LoadStopsJob): Any?
    suspend fun getTravelCardStatus(id: String): Any?
}
