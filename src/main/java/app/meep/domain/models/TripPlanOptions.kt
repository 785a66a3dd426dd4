/*
 * Bundles the inputs for a trip plan search (dates, origin, destination, mode and zone filters,
 * passengers, templates) and provides a minimal sample instance.
 */
package app.meep.domain.models

import app.meep.domain.models.itinerary.ItineraryRouteTemplate
import app.meep.domain.models.paymentmethod.travelCard.PreReserveToken
import app.meep.domain.models.tripplanOptions.Destination
import app.meep.domain.models.tripplanOptions.toDestination

/**
 * Only date, from, to, transportModes and companyZoneIds have no default, so callers must pass the
 * two nullable filters explicitly, even when they are null.
 */
data class TripPlanOptions(
    val date: DateOptions,
    val returnTripDate: DateOptions? = null,
    val from: Place,
    val to: Destination,
    val transportModes: List<String>?,
    val companyZoneIds: List<String>?,

    val outwardJourneyPreReserveToken: PreReserveToken? = null,
    val passengerOptions: List<PassengerOptions>? = null,
    val itinerarySearchTemplates: List<ItineraryRouteTemplate>? = null
)

/**
 * Sample value built from default departure options, the same fake place as origin and
 * destination, and null filters, with every optional field left at its null default.
 */
val fakeTripPlanOptions = TripPlanOptions(
    date = DateOptions.Departure(),
    from = fakePlace,
    to = fakePlace.toDestination(),
    transportModes = null,
    companyZoneIds = null
)
