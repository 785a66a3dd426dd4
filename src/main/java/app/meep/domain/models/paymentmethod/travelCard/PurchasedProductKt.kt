/*
 * Declares a top-level sample Ticket; the JvmName annotation sets the Java class name that exposes
 * this top-level value.
 */
@file:JvmName("PurchasedProductKt")

package app.meep.domain.models.paymentmethod.travelCard

val fakePurchasedTravelCard = PurchasedProduct.Ticket(
    id = PurchasedProduct.TicketId("purchased-travel-card-1"),
    imageUrl = "voucher_48_hours",
    expirationDate = null,
    listIds = emptyList(),
    isCancelable = false,
    name = "3 Abonos de transporte de 2 días / 48h",
    quantity = 2,
    redemptionCode = "123456789"
)
