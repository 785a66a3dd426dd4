/*
 * Builds the domain PreReserveSingleTickets from the first leg of the first itinerary only.
 */
package app.meep.remote.models.myTickets

import app.meep.domain.models.paymentmethod.travelCard.PreReserveSingleTickets
import app.meep.domain.models.paymentmethod.travelCard.PreReserveToken
import app.meep.data.sourcesImpl.remote.models.fare.toFare
import app.meep.data.sourcesImpl.remote.models.myTickets.NetworkPreReserveSingleTickets

fun NetworkPreReserveSingleTickets.toPreReserveSingleTickets(): PreReserveSingleTickets {
    // Both first() calls throw NoSuchElementException if itineraries or that itinerary's legs are
    // empty.
    val selectedLegFare = itineraries.first().legs.first().selectedLegFare
    // The leg fare's price takes priority, and the itinerary fare is the fallback. quantity counts
    // the passenger fares, so 3 entries give 3, and it is 0 when there is no leg fare.
    return PreReserveSingleTickets(
        preReserveToken = selectedLegFare?.preReserveToken?.let { PreReserveToken(it) },
        fare = selectedLegFare?.farePrice?.toFare() ?: itineraries.first().itineraryFare?.farePrice?.toFare(),
        quantity = selectedLegFare?.passengerFares?.size ?: 0
    )
}
