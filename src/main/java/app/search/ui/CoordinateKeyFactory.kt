/*
 * Each call builds Koin parameters holding origin, destination and flight in that order, so
 * anything that resolves them by position depends on that order.
 */
package app.search.ui

import org.koin.core.parameter.parametersOf
import app.meep.domain.models.airport.Flight
import app.meep.domain.models.coordinate.Coordinate

private class CoordinateKeyFactory(
    private val origin: Coordinate,
    private val destination: Coordinate,
    private val flight: Flight
) : () -> Any? {
    override fun invoke(): Any = parametersOf(origin, destination, flight)
}
