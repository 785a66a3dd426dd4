/*
 * Wraps the receiver place in a Destination; flight id and level stay null unless given.
 */
@file:JvmName("DestinationKt")

package app.meep.domain.models.tripplanOptions

import app.meep.domain.models.Place
import app.meep.domain.models.airport.FlightId

fun Place.toDestination(
    flightId: FlightId? = null,
    level: Int? = null
) = Destination(
    place = this,
    flightId = flightId,
    level = level
)
