/*
 * Maps a list index to the content type of the flight there; NullFlightKeyMapper gives null for
 * every flight.
 */
package app.airport.ui

import app.meep.domain.models.airport.Flight

class FlightItemTypeLookup(
    private val typeMapper: NullFlightKeyMapper,
    private val flights: List<Flight>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val flight = flights[index]
        return typeMapper.invoke(flight)
    }
}
