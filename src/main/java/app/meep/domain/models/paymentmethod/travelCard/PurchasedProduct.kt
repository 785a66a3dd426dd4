/*
 * Models what a travel card holds as two kinds of purchased product: a Ticket with a string id, a
 * quantity and a redemption code, and a SingleTicket with a fare and transport mode, where most
 * other fields may be null. Inline value classes wrap the raw ids and tokens, so each is a
 * distinct type at compile time.
 */
package app.meep.domain.models.paymentmethod.travelCard

import app.meep.domain.models.Fare
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.reserve.CompanyZoneReserveId
import app.meep.domain.models.reserve.ProductId
import java.time.OffsetDateTime

/**
 * Sealed, so a when over a PurchasedProduct covers every case with Ticket and SingleTicket, no
 * else branch needed.
 */
sealed class PurchasedProduct {

    data class Ticket(
        val id: TicketId,
        val name: String,
        val quantity: Int,
        val redemptionCode: String,
        val imageUrl: String,
        val listIds: List<String>,
        val isCancelable: Boolean,
        val expirationDate: OffsetDateTime?
    ) : PurchasedProduct()

    @JvmInline
    value class TicketId(val value: String)

    data class SingleTicket(
        val id: SingleTicketId?,
        val companyZoneId: CompanyZoneId?,
        val createdDate: OffsetDateTime?,
        val expirationDate: OffsetDateTime?,
        val token: SingleTicketToken?,
        val transportMode: TransportMode,
        val fare: Fare,
        val productId: ProductId?,
        val companyZoneReserveId: CompanyZoneReserveId?,
        val ticketNumber: Long?
    ) : PurchasedProduct() {
        /**
         * True exactly when a reserve id is set; the dates, token and ticket number play no part
         * in it.
         */
        val isValidated: Boolean get() = companyZoneReserveId != null
    }

    @JvmInline
    value class SingleTicketId(val value: Long)

    @JvmInline
    value class SingleTicketToken(val value: String)
}
