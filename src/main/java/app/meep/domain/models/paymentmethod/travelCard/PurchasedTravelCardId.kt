/*
 * Typed String id for purchased cards, so the compiler keeps it apart from AvailableTravelCardId.
 */
package app.meep.domain.models.paymentmethod.travelCard

@JvmInline
value class PurchasedTravelCardId(val value: String)
