/*
 * Sealed product model with two cases: a priced Ticket with an optional discount fare, or a
 * SingleTicket with a quantity, a company zone and a TRAM or BUS type.
 */
package app.meep.domain.models.paymentmethod.travelCard

import app.meep.domain.models.Fare
import app.meep.domain.models.companyZone.CompanyZoneId

sealed class AvailableProduct {
    data class Ticket(
        val id: TicketId,
        val name: String,
        val fare: Fare,
        val discountFare: Fare?,
    ) : AvailableProduct()

    data class SingleTicket(
        val companyZoneId: CompanyZoneId,
        val productType: ProductType,
        val quantity: Int,
    ) : AvailableProduct() {
        enum class ProductType {
            TRAM,
            BUS
        }
    }

    /**
     * Inline wrapper that keeps ticket ids apart from other plain strings.
     */
    @JvmInline
    value class TicketId(val value: String)
}
