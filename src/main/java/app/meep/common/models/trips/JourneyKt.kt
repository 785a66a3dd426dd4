/*
 * Builds one sample transit Journey from the sample reserve and itinerary, converting each
 * itinerary leg to its UI form.
 */
@file:JvmName("JourneyKt")

package app.meep.common.models.trips

import app.meep.domain.models.itinerary.fakeItinerary
import app.meep.domain.models.itinerary.toItineraryLegUI
import app.meep.domain.models.reserve.fakeReserve

val fakeJourney = Journey(
    reserve = fakeReserve,
    type = JourneyType.TRANSIT_TRIP,
    from = fakeReserve.from?.fullAddress ?: "Calle Falsa 123",
    to = fakeReserve.to?.fullAddress ?: "Calle Falsa 321",
    fare = fakeReserve.fare,
    hasPromotion = fakeReserve.hasPromotionDiscount,
    farePerHourParking = null,
    farePerDayParking = null,
    itineraryLegs = fakeItinerary.legs.map { it.toItineraryLegUI() },
    isCancelled = false,
    hasExternalInvoice = true,
    hasInternalInvoice = true
)
