/*
 * Maps a list index to the lazy-list key of the flight at that index, using the given key mapper.
 */
package app.airport.ui

import app.meep.domain.models.airport.Flight

class FlightItemKeyLookup(
    private val keyMapper: FlightKeyMapper,
    private val flights: List<Flight>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        val flight = flights[index]
        return keyMapper.invoke(flight)
    }
}
