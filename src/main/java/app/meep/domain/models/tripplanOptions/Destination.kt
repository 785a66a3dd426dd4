/*
 * Holds a place as a trip destination, optionally with a flight id and level.
 */
package app.meep.domain.models.tripplanOptions

import app.meep.domain.models.Place
import app.meep.domain.models.airport.FlightId

data class Destination(
    val place: Place,
    val flightId: FlightId? = null,
    val level: Int? = null
)
