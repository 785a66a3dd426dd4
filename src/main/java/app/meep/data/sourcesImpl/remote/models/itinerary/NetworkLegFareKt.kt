/*
 * Maps the network fare onto the domain LegFare: it wraps the token, gives a default to a missing
 * flag and converts the waiting time to minutes.
 */
@file:JvmName("NetworkLegFareKt")

package app.meep.data.sourcesImpl.remote.models.itinerary

import app.meep.data.sourcesImpl.remote.models.fare.toFare
import app.meep.data.sourcesImpl.remote.models.parking.toItineraryLegResource
import app.meep.domain.models.itinerary.LegFare
import app.meep.domain.models.paymentmethod.travelCard.PreReserveToken
import tokens.TokenResolver
import java.util.concurrent.TimeUnit

/**
 * expectedWaitingTime is read as seconds and cut down to whole minutes, so 150 becomes 2 and 59
 * becomes 0; a null bookable becomes false, while a null seat count stays null.
 */
fun NetworkLegFare.toLegFare(imageUrlBuilder: TokenResolver) =
    LegFare(
        fare = farePrice?.toFare(),
        preReserveToken = preReserveToken?.let { PreReserveToken(it) },
        resource = resource?.toItineraryLegResource(imageUrlBuilder),
        expectedAwaitingTime = expectedWaitingTime?.let { TimeUnit.SECONDS.toMinutes(it) },
        isBookable = bookable ?: false,
        bookingInfo = bookingInfo,
        availableSeats = availableSeat
    )
