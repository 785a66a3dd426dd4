/*
 * Keys a flight by the pair of flightNumberReference and iatAirportTo, so flights sharing both
 * collide.
 */
package app.airport.ui

import app.meep.domain.models.airport.Flight

object FlightKeyMapper : Function1<Flight, Any> {
    override fun invoke(item: Flight): Any {
        return Pair(
            item.flightNumberReference,
            item.iatAirportTo
        )
    }
}
