/*
 * Sample leg fare that uses the fake fare, is bookable and leaves every optional field null.
 */
package app.meep.domain.models.itinerary

import app.meep.domain.models.fakeFare

val fakeLegFare = LegFare(
    fare = fakeFare,
    isBookable = true,
    preReserveToken = null,
    resource = null,
    expectedAwaitingTime = null,
    bookingInfo = null,
    availableSeats = null
)
