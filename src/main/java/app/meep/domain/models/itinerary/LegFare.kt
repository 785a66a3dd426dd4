/*
 * Holds what is known about pricing and booking a single itinerary leg. Every field is nullable
 * except the bookable flag, and Serializable lets instances pass through Java serialization.
 */
package app.meep.domain.models.itinerary

import app.meep.domain.models.Fare
import app.meep.domain.models.paymentmethod.travelCard.PreReserveToken
import app.meep.domain.models.parking.ItineraryLegResource
import java.io.Serializable

data class LegFare(
    val fare: Fare?,
    val preReserveToken: PreReserveToken?,
    val resource: ItineraryLegResource?,
    val expectedAwaitingTime: Long?,
    val isBookable: Boolean,
    val bookingInfo: String?,
    val availableSeats: Int?,
) : Serializable
